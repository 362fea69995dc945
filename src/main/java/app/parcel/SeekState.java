package app.parcel;

import app.core.StateOwner;

import player.StateSource;

public final class SeekState {
    public boolean flag;
    public int offset;
    public int count;
    public boolean paused;
    public int speed;
    public Object source;
    public boolean looping;

    public SeekState(SeekState r) {
        flag = r.flag;
        offset = r.offset;
        count = r.count;
        paused = r.paused;
        speed = r.speed;
        // source must be a StateSource or null, or copying throws ClassCastException.
        source = (StateSource) r.source;
        looping = r.looping;
    }

    public SeekState() {
        flag = false;
        offset = -1;
        count = 0;
        paused = false;
        speed = 1;
        looping = false;
    }

    /**
     * Fields other than source keep Java defaults here, so offset is 0 and speed 0, not -1 and 1.
     */
    public SeekState(StateOwner source) {
        super();
        this.source = source;
    }

    /**
     * flag becomes true only when the OR equals 1: flag false with i 1 sets it, but i 2 or flag
     * true with i 2 gives 3 and clears it.
     */
    public final void accumulate(int i) {
        flag = 1 == ((flag ? 1 : 0) | i);
        offset += i;
    }
}
