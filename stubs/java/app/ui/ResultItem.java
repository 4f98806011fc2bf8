package app.ui;

import content.ResultData;

/**
 * Stand-in for the licences library's header item (called members only): the options whose HTML
 * texts HtmlDialogClickListener shows. The app configures no header, so the list shows none.
 */
public final class ResultItem {
    public ResultData data;
}
