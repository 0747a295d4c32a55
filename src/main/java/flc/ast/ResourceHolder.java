package flc.ast;

import java.util.List;

import bean.TransferResource;

/**
 * Hands a picker's result back to the send screen: a picker writes its edited list into
 * {@link #sendResources} before it returns RESULT_OK; {@link #getSendResources()} reads that list and
 * {@link #getResourceList()} takes it (the holder is emptied, so the next picker starts from its own list).
 */
public final class ResourceHolder {

    public static final ResourceHolder INSTANCE = new ResourceHolder();

    /** The list the last picker returned, or null when none is waiting. */
    public List<TransferResource> sendResources;

    private ResourceHolder() {
    }

    /** The waiting list (null when none), left in the holder. */
    public static List<TransferResource> getSendResources() {
        return INSTANCE.sendResources;
    }

    /** The waiting list (null when none), taken out of the holder. */
    public static List<TransferResource> getResourceList() {
        List<TransferResource> list = INSTANCE.sendResources;
        INSTANCE.sendResources = null;
        return list;
    }
}
