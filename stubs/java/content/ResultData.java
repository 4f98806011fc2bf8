package content;

import app.about.LicensesActivity;

import java.io.Serializable;

/**
 * Stand-in for the licences library's options (called members only), handed to its activity as the
 * intent extra "data". app.about.LicensesOptions is the same thing under the name the app uses.
 */
public class ResultData implements Serializable {
    public String title;
    public Boolean showLicense;
    public boolean showVersion;
    /** Names of the string resources to search for define_ entries; empty: the app's R.string. */
    public String[] fields = new String[0];
    public Class activityClass = LicensesActivity.class;
    /** HTML texts of the header's three dialogs; the app sets none, so no header is shown. */
    public String htmlFirst;
    public String htmlSecond;
    public String htmlThird;
}
