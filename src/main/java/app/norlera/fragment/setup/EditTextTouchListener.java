/*
 * Touch handler for the profile name field: any touch marks the fragment as changed and makes the
 * text cursor visible.
 */
package app.norlera.fragment.setup;

import android.view.MotionEvent;
import android.view.View;

public class EditTextTouchListener implements View.OnTouchListener {
  public final AddBabyProfileFragment fragment;

  public EditTextTouchListener(AddBabyProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    this.fragment.genderChanged = true;
    this.fragment.nameEditText.setCursorVisible(true);
    // Returning false leaves the event unconsumed, so the EditText still handles focus and
    // selection itself.
    return false;
  }
}
