/*
 * Receives playback changes, namely indexed float values, play, loop and mute flags, pitch, gain
 * and a whole curve array.
 */
package unnamed;

public interface FloatParamListener {
    void setValueAt(int index, float value);

    void setPlaying(boolean playing);

    void setLooping(boolean looping);

    void setMuted(boolean muted);

    void setPitch(float pitch);

    void setGain(float gain);

    void setCurve(float[] curve);
}
