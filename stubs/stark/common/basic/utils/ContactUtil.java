package stark.common.basic.utils;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/** Replacement for the stark framework's ContactUtil. */
public final class ContactUtil {
    private static final String CONTACT_INFO = "stark.common.basic.bean.ContactInfo";

    private ContactUtil() {
    }

    /**
     * One stark.common.basic.bean.ContactInfo (name, phone) per phone number in the contacts.
     * The bean belongs to another stark package, so it is built by name (no-arg constructor,
     * setName, setPhone). Needs READ_CONTACTS.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List getAllContact() {
        List ret = new ArrayList();
        String[] projection = {Phone.DISPLAY_NAME, Phone.NUMBER};
        try (Cursor c = Utils.getApp().getContentResolver()
                .query(Phone.CONTENT_URI, projection, null, null, Phone.DISPLAY_NAME)) {
            if (c == null) return ret;
            Class<?> cls = Class.forName(CONTACT_INFO);
            while (c.moveToNext()) {
                Object info = cls.getDeclaredConstructor().newInstance();
                cls.getMethod("setName", String.class).invoke(info, c.getString(0));
                cls.getMethod("setPhone", String.class).invoke(info, c.getString(1));
                ret.add(info);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(CONTACT_INFO + " needs a no-arg constructor, setName and setPhone", e);
        }
        return ret;
    }
}
