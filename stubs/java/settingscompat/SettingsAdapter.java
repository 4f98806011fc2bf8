package settingscompat;

import java.util.Set;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

/** Stand-in for AndroidX WebKit's WebSettings adapter: hands the call to the glue's settings. */
public class SettingsAdapter {
    public final WebSettingsBoundaryInterface boundary;

    public SettingsAdapter(WebSettingsBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    public void setRequestedWithHeaderOriginAllowList(Set<String> allowList) {
        boundary.setRequestedWithHeaderOriginAllowList(allowList);
    }
}
