package org.chromium.support_lib_boundary;

import java.util.Set;

/** Stand-in for the WebView support-library boundary of WebSettings (called members only). */
public interface WebSettingsBoundaryInterface {
    void setRequestedWithHeaderOriginAllowList(Set<String> allowList);
}
