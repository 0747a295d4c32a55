package flc.ast;

import java.util.ArrayList;
import java.util.List;

import bean.TransferResource;

/**
 * The items chosen on the send screen, kept while the send flow runs. {@link #instance} is created by the
 * first send screen that needs it; {@link #resultList} holds every chosen item of every kind.
 */
public class FileSendManager {

    public static FileSendManager instance;

    public final List<TransferResource> resultList = new ArrayList<>();

    public FileSendManager() {
    }
}
