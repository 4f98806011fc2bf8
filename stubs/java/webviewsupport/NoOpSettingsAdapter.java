package webviewsupport;

import java.util.Set;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

import settingscompat.SettingsAdapter;

/** Stand-in for AndroidX WebKit's no-op WebSettings adapter: ignores every call. */
public final class NoOpSettingsAdapter extends SettingsAdapter {
    public NoOpSettingsAdapter(WebSettingsBoundaryInterface boundary) {
        super(boundary);
    }

    @Override
    public void setRequestedWithHeaderOriginAllowList(Set<String> allowList) {
    }
}
