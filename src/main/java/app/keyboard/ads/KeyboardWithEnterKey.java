package app.keyboard.ads;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

/**
 * A keyboard built from an XML layout that remembers its Enter key (code 10), so the service can
 * relabel it for the field's action. enterKey stays null when the layout has none.
 */
public class KeyboardWithEnterKey extends Keyboard {
    public Key enterKey;

    public KeyboardWithEnterKey(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
        Key key = super.createKeyFromXml(res, parent, x, y, parser);
        if (key.codes[0] == 10) {
            enterKey = key;
        }
        return key;
    }
}
