package app.about;

import content.ResultData;

/** Stand-in for the licences library's options builder: content.ResultData under the app's name. */
public class LicensesOptions extends ResultData {
}
