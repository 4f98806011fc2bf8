package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for AndroidX PreferenceInflater (called members only): turns res/xml preferences into Preference
 * objects; a tag names a class of androidx.preference, or a full class name.
 */
public class PreferenceInflater {
    public final Context context;

    public PreferenceInflater(Context context, PreferenceManager manager) {
        this.context = context;
    }

    /** Inflates the XML; returns its root. */
    public PreferenceGroup inflate(XmlPullParser parser) {
        try {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            do {
                type = parser.next();
            } while (type != XmlPullParser.START_TAG);
            PreferenceGroup root = (PreferenceGroup) create(parser.getName(), attrs);
            addChildren(parser, attrs, root);
            return root;
        } catch (Exception e) {
            throw new InflateException(e);
        }
    }

    private void addChildren(XmlPullParser parser, AttributeSet attrs, PreferenceGroup parent) throws Exception {
        int depth = parser.getDepth();
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && (type != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
            if (type != XmlPullParser.START_TAG) continue;
            Preference preference = create(parser.getName(), attrs);
            parent.children.add(preference);
            if (preference instanceof PreferenceGroup) {
                addChildren(parser, attrs, (PreferenceGroup) preference);
            }
        }
    }

    private Preference create(String tag, AttributeSet attrs) throws Exception {
        // Every tag becomes a class here, with short tags tried under androidx.preference only.
        // AndroidX instead reads intent and extra tags as the parent's intent, while here they
        // fail as InflateException.
        String name = tag.contains(".") ? tag : "androidx.preference." + tag;
        return (Preference) Class.forName(name).getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
    }
}
