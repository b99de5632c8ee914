package app.callbacks;

public class RadiusSeekBarListener {
}
