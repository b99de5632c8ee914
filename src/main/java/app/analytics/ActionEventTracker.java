package app.analytics;

import androidx.annotation.NonNull;

import app.api.DeviceValue;

public class ActionEventTracker {

  public boolean trackAction(@NonNull b.i.a.a action) {
    t.a.a.c.a("getData %s", action.a());
    t.a.a.c.a("getType %s", action.b());
    r.c.a.c.d().b(new DeviceValue(4105,
        "action://" + action.b(),
        action.a()));
    return true;
  }
}
