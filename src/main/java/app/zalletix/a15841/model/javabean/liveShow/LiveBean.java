package app.zalletix.a15841.model.javabean.liveShow;

import app.zalletix.a15841.model.javabean.*;

/** A live show: status 3 live, 4 recorded, 5 not playable, else its link. */
public class LiveBean extends BaseModel {
    /**
     * Compared as a string, such as "3", and never parsed.
     */
    private String liveStatus;

    public String getLiveStatus() { return liveStatus; }
}
