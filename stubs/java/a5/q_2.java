package a5;

import java.util.HashMap;

/** Stand-in for the Mobile Ads SDK's overlay tracker (called members only): reports nothing. */
public class q_2 {
    public String x;
    public String y;
    public boolean w;

    public void c(String event, HashMap data) {
    }
}
