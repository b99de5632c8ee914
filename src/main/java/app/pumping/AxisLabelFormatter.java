/*
 * Turns a float position into a label by truncating it to an index into the host fragment's
 * xLabels; positions at or past the end get the empty string resource.
 */
package app.pumping;

import b.g.b.a.e.d_2;

import com.hubbleconnected.hubbleready.R;

public class AxisLabelFormatter extends d_2 {

  public final PumpingGraphFragment host;

  public AxisLabelFormatter(PumpingGraphFragment host) {
    this.host = host;
  }

  @Override
  public String c(float value) {
    if (value < host.xLabels.size()) {
      return host.xLabels.get((int) value);
    }
    return host.getString(R.string.empty);
  }
}
