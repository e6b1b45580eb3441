/*
 * Turns a key and a value into a header string that records the value's kind and its element class
 * names, and parses such a string back into a CacheEntry. serialize joins fields with '#' and ends
 * with a kind digit, 'V', '@' and the key. deserialize splits on '#', loads the named classes by
 * reflection and recovers the key through stripTypeHeader. The two methods share only the
 * delimiter constants, so a change to the layout must be made in both.
 */
package corel;

import android.text.TextUtils;

import com.bramerel.editor.cache.CacheEntry;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YoloSerializer implements Serializer{

    private String name = "YoloSerializer";


    /**
     * Returns everything after the first '@', which is the key. Java class names cannot contain
     * '@', so an '@' inside the key survives. Throws IllegalArgumentException when there is no
     * '@'.
     */
    private String stripTypeHeader(String classNameInfo) {
        int startIndex = classNameInfo.indexOf(AT_SIGN);
        if (startIndex == -1) {
            throw new IllegalArgumentException("Text should contain delimiter");
        } else {
            return classNameInfo.substring(startIndex + 1);
        }
    }


    private static final String DELIMITER = "#";
    private static final char AT_SIGN = '@';
    private static final char TYPE_MARK = 'V';

    public YoloSerializer() {

    }

    /**
     * Returns null for an empty key or a null value. Only class names are written, taken from the
     * first element or entry; an empty collection leaves them blank. Example: serialize(true, "k",
     * "hi") gives "0#java.lang.String##0V@k".
     */
    @Override
    public <T> String serialize(boolean mPref, String key, T server) {
        String type;
        String keyType;
        // Holds a character code ('0' plain, '1' list, '2' map, '3' set) that is cast back to char
        // when it is appended.
        int valueClassType;

        if (TextUtils.isEmpty(key)) {
            return null;
        }

        if (server == null) {
            return null;
        }

        if (List.class.isAssignableFrom(server.getClass())) {
            List temp = (List) server;

            if (temp.isEmpty()) {
                keyType = "";
                type = "";
            } else {
                keyType = temp.get(0).getClass().getName();
                type = temp.getClass().getName();
            }

            valueClassType = '1';

        } else if (Map.class.isAssignableFrom(server.getClass())) {
            valueClassType = '2';

            Map<?, ?> temp = (Map<?, ?>) server;

            if (temp.isEmpty()) {
                keyType = "";
                type = "";
            } else {
                Iterator it = temp.entrySet().iterator();

                if (it.hasNext()) {

                    Map.Entry mapEntry = (Map.Entry) it.next();

                    keyType = mapEntry.getKey().getClass().getName();
                    type = mapEntry.getValue().getClass().getName();
                } else {
                    keyType = "";
                    type = "";
                }
            }

        } else if (Set.class.isAssignableFrom(server.getClass())) {

            Set<?> temp = (Set<?>) server;

            if (temp.isEmpty()) {
                keyType = "";
            } else {
                Iterator it = temp.iterator();

                if (it.hasNext()) {
                    keyType = it.next().getClass().getName();
                } else {
                    keyType = "";
                }

            }

            type = "";
            valueClassType = '3';
        } else {
            keyType = server.getClass().getName();
            type = "";
            valueClassType = '0';
        }

        StringBuilder tab_name = new StringBuilder();

        tab_name.append(mPref ? "0" : "1")
                .append(DELIMITER)
                .append(keyType)
                .append(DELIMITER)
                .append(type)
                .append(DELIMITER)
                .append((char) valueClassType).append(TYPE_MARK)
                .append(AT_SIGN)
                .append(key);

        return tab_name.toString();
    }

    @Override
    public CacheEntry deserialize(String str) {
        CacheEntry mark = null;
        // The -1 limit keeps empty fields, so "0#java.lang.String##0V@k" still splits into four
        // parts with an empty third part.
        String[] temp = str.split(DELIMITER, -1);
        if (temp.length < 4) {
            return null;
        }
        char valueType = temp[3].charAt(0);
        Class keyClass = null;
        if (temp[1] != null && temp[1].length() != 0) {
            try {
                // A class that cannot be loaded is printed and left null; the parse does not fail.
                keyClass = Class.forName(temp[1]);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        Class valueClass = null;
        if (temp[2] != null && temp[2].length() != 0) {
            try {
                valueClass = Class.forName(temp[2]);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        String value = "";
        try {
            // More than four parts means the key itself contained '#'. The value is then cut from
            // the original string at the total length of the first three fields plus three
            // delimiters. For "0#java.lang.String##0V@a#b" that is 1+16+0+3 = 20, which gives
            // "0V@a#b" and the key "a#b".
            if (temp.length > 4) {
                int begin = temp[0].length() + temp[1].length() + temp[2].length() + 3;
                value = str.substring(begin);
            } else {
                value = temp[3];
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        value = stripTypeHeader(value);

        mark = new CacheEntry(temp[0], valueType, value, keyClass, valueClass);


        return mark;
    }
}
