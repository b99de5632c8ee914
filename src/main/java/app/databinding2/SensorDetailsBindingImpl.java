/*
 * Binds a device status card to a live Device, three LiveData<Boolean> inputs (online, connected,
 * recording), a charging flag, a battery level and a DeviceActionListener, and turns taps on
 * thirteen views into listener calls. Each setter stores its value, ORs one bit into dirtyFlags
 * under the object's lock and requests a rebind. The four LiveData inputs are observed through
 * registration slots 0–3, and their change callbacks set the same bits the setters use.
 * executeBindings later snapshots and clears those bits, derives texts, drawables and visibilities
 * only for inputs whose bits are set, and writes them into the views. Click listeners are attached
 * only on a full invalidation and route through onClick2, which forwards the current device value
 * to the action listener only when both the listener and deviceLive are set.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.hubbleconnected.hubbleready.R;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import eo.view.batterymeter.BatteryMeterView;

import app.account.settings.DeviceActionListener;
import app.api.DeviceUtils;
import app.callbacks.ViewUtils;
import app.databinding.listeners.ClickListener;

/**
 * Bit layout of dirtyFlags: 0x1 deviceLive, 0x2 online, 0x4 connected, 0x8 recording, 0x20
 * charging, 0x40 batteryLevel, 0x100 device, 0x200 action listener and 0x400 full invalidation.
 * Bits from 0x800 upward are set only in executeBindings's local copy, where they record which
 * side of a boolean each input took, such as 0x1000 for online true and 0x800 for online false.
 */
public class SensorDetailsBindingImpl extends DeviceStatusBinding2 implements ClickListener.ClickCallback {

    /**
     * Null because the layout has no included sub-layouts; it is passed straight to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the ids of views found by id rather than by layout tag to their slots 19–26 in the
     * bindings array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x400.
     * Every read and write of this field goes through synchronized(this), because setters and
     * LiveData callbacks can mark changes while a binding pass is running.
     */
    public long dirtyFlags = -1L;
    /**
     * Slot 0 of the bindings array: the outer card that contains the whole layout.
     */
    @NonNull
    public final CardView cardView;
    /**
     * Slot 1 of the bindings array; executeBindings gives it onClickListener1, so a tap on the
     * card body takes case 1 in onClick2.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Each of the thirteen listeners is built with this binding and its own id, and that id is the
     * case number onClick2 switches on. executeBindings decides which view receives which
     * listener.
     */
    @Nullable
    public final View.OnClickListener onClickListener5;
    @Nullable
    public final View.OnClickListener onClickListener9;
    @Nullable
    public final View.OnClickListener onClickListener6;
    @Nullable
    public final View.OnClickListener onClickListener10;
    @Nullable
    public final View.OnClickListener onClickListener3;
    @Nullable
    public final View.OnClickListener onClickListener4;
    @Nullable
    public final View.OnClickListener onClickListener13;
    @Nullable
    public final View.OnClickListener onClickListener1;
    @Nullable
    public final View.OnClickListener onClickListener2;
    @Nullable
    public final View.OnClickListener onClickListener11;
    @Nullable
    public final View.OnClickListener onClickListener7;
    @Nullable
    public final View.OnClickListener onClickListener12;
    @Nullable
    public final View.OnClickListener onClickListener8;

    static {
        // Slots 19–26 follow the tagged views at slots 0–18, so the size 27 passed to mapBindings
        // must stay one more than the highest slot used here.
        viewIdIndexes.put(R.id.view_1, 19);
        viewIdIndexes.put(R.id.stream_view, 20);
        viewIdIndexes.put(R.id.motion_image, 21);
        viewIdIndexes.put(R.id.error_message_title_status, 22);
        viewIdIndexes.put(R.id.error_message_desc_status, 23);
        viewIdIndexes.put(R.id.progress_animation_view, 24);
        viewIdIndexes.put(R.id.device_sensor_details_view, 25);
        viewIdIndexes.put(R.id.sd_card, 26);
    }

    /**
     * Finds the layout's views under root and places them in a 27-entry array by slot, then hands
     * that array to the private constructor.
     */
    public SensorDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includedLayouts, viewIdIndexes));
    }

    /**
     * Each bindings entry is cast to the view type the parent constructor expects, so a view of
     * the wrong type at a slot throws ClassCastException. The 4 is the number of LiveData observer
     * slots, 0 to 3, used by updateLiveDataRegistration in the LiveData setters.
     */
    private SensorDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (ImageView) bindings[2]
                , (BatteryMeterView) bindings[12]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageButton) bindings[6]
                , (TextView) bindings[4]
                , (AppCompatImageView) bindings[16]
                , (AppCompatTextView) bindings[17]
                , (View) bindings[25]
                , (AppCompatTextView) bindings[23]
                , (AppCompatTextView) bindings[22]
                , (Button) bindings[9]
                , (TextView) bindings[5]
                , (AppCompatTextView) bindings[11]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[15]
                , (AppCompatImageView) bindings[21]
                , (LottieAnimationView) bindings[24]
                , (AppCompatTextView) bindings[26]
                , (ImageView) bindings[18]
                , (AppCompatImageView) bindings[14]
                , (FFMpegMovieViewAndroid) bindings[20]
                , (AppCompatTextView) bindings[10]
                , (View) bindings[19]
        );
        // Views found through their layout tags have those tags cleared here once they sit in the
        // bindings array.
        this.iconView.setTag(null);
        this.batteryMeter.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.menuButton.setTag(null);
        this.signalText.setTag(null);
        this.signalIcon.setTag(null);
        this.modeText.setTag(null);
        this.actionButton.setTag(null);
        this.stateText.setTag(null);
        this.timeText.setTag(null);
        this.wifiIcon.setTag(null);
        this.lockIcon.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.sizeText.setTag(null);
        this.thumbnailView.setTag(null);
        this.playIcon.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view, which lets the data binding library look the
        // binding up from the view later.
        setRootTag(root);
        // listeners
        onClickListener5 = new ClickListener(this, 5);
        onClickListener9 = new ClickListener(this, 9);
        onClickListener6 = new ClickListener(this, 6);
        onClickListener10 = new ClickListener(this, 10);
        onClickListener3 = new ClickListener(this, 3);
        onClickListener4 = new ClickListener(this, 4);
        onClickListener13 = new ClickListener(this, 13);
        onClickListener1 = new ClickListener(this, 1);
        onClickListener2 = new ClickListener(this, 2);
        onClickListener11 = new ClickListener(this, 11);
        onClickListener7 = new ClickListener(this, 7);
        onClickListener12 = new ClickListener(this, 12);
        onClickListener8 = new ClickListener(this, 8);
        // Sets dirtyFlags to 0x400 and asks for the first pass. Every view is then filled in, and
        // the click listeners are attached only during such a full pass.
        invalidateAll();
    }

    /**
     * Observes the new LiveData in slot 0, so changes to its value reach onDeviceFieldChange. Bit
     * 0x1 then refreshes capability visibility, the name, availability, temperature text and
     * thumbnail visibility on the next pass.
     */
    @Override
    public void setDeviceLive(@Nullable LiveData<Device> value) {
        // Registration happens before the field is stored, so the slot already watches the new
        // LiveData when the rebind reads it.
        updateLiveDataRegistration(0, value);
        this.deviceLive = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 42 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Slot 1 and bit 0x2 feed only thumbnail visibility, together with the device's availability.
     */
    @Override
    public void setOnline(@Nullable LiveData<Boolean> value) {
        updateLiveDataRegistration(1, value);
        this.online = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Slot 2 and bit 0x4 choose the sound drawable shown on playIcon.
     */
    @Override
    public void setConnected(@Nullable LiveData<Boolean> value) {
        updateLiveDataRegistration(2, value);
        this.connected = value;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }

    /**
     * Slot 3 and bit 0x8 choose the selection drawable shown on thumbnailView.
     */
    @Override
    public void setRecording(@Nullable LiveData<Boolean> value) {
        updateLiveDataRegistration(3, value);
        this.recording = value;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    /**
     * Change callback for slot 3, the recording LiveData. For fieldId 0 it sets 0x8, the same bit
     * setRecording uses, and returns true to report that the binding needs a rebind. Any other
     * fieldId returns false and changes nothing.
     */
    public final boolean onEventFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind the setters request and recomputes only the outputs whose input bits are
     * set. Each block tests a mask that combines an input bit with 0x400, so a full invalidation
     * recomputes everything.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and zeroing the field in one locked step means a bit set by a setter
        // during this pass survives in the field and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The inputs are copied to locals so the whole pass works on one consistent set of values
        // even if a setter changes a field meanwhile.
        LiveData<Device> deviceLive = this.deviceLive;
        boolean charging = this.charging;
        LiveData<Boolean> online = this.online;
        int batteryLevel = this.batteryLevel;
        LiveData<Boolean> connected = this.connected;
        LiveData<Boolean> recording = this.recording;
        DeviceActionListener deviceStatusViewModel = this.deviceStatusViewModel;
        Device deviceLiveData;
        boolean temperatureAvailable;
        boolean humidityAvailable;
        boolean batteryAvailable;
        DeviceList.DeviceData deviceData;
        boolean hasParent;
        boolean isAvailable;
        String deviceName;

        // 0x601 fires when deviceLive changes, the action listener changes (0x200) or everything
        // is invalidated. The block needs the current Device for availability, which the
        // temperature text also depends on.
        if ((dirtyFlags & 0x601L) != 0) {
            // A null LiveData and a LiveData with a null value both leave deviceLiveData null, and
            // every value derived below then falls back to false or null.
            if (deviceLive != null) {
                // read deviceLive.getValue()
                deviceLiveData = deviceLive.getValue();
            } else {
                deviceLiveData = null;
            }

            // Capabilities, name and parent are read only when the device itself changed or on a
            // full pass. A change of the listener alone (0x200) leaves them false and null, which
            // does no harm because their views are written only under the same 0x401 mask.
            if ((dirtyFlags & 0x401L) != 0) {
                if (deviceLiveData != null) {
                    temperatureAvailable = deviceLiveData.doesSupportTemperature();
                    humidityAvailable = deviceLiveData.doesSupportHumidity();
                    batteryAvailable = deviceLiveData.isDeviceBatteryOperated();
                    deviceData = deviceLiveData.getDeviceData();
                } else {
                    temperatureAvailable = false;
                    humidityAvailable = false;
                    batteryAvailable = false;
                    deviceData = null;
                }

                // Records which way each capability went in the local flags. For example, a device
                // that supports temperature adds 0x400000, and one that does not adds 0x200000.
                if ((dirtyFlags & 0x401L) != 0) {
                    if (temperatureAvailable) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x401L) != 0) {
                    if (humidityAvailable) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x401L) != 0) {
                    if (batteryAvailable) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                DeviceList.Parent parent;
                // With no device data the parent and name are null, so iconView is hidden and
                // cameraNameText is cleared.
                if (deviceData != null) {
                    parent = deviceData.getParent();
                    deviceName = deviceData.getName();
                } else {
                    parent = null;
                    deviceName = null;
                }

                // Only the presence of a parent matters here; its contents are not read.
                hasParent = parent != null;
            } else {
                hasParent = false;
                temperatureAvailable = false;
                humidityAvailable = false;
                batteryAvailable = false;
                deviceData = null;
                deviceName = null;
            }

            DeviceList.DeviceData currentDeviceData;
            // Availability is read again from the device here, outside the 0x401 branch, so that a
            // change of the listener alone still yields the correct availability for the
            // temperature text.
            if (deviceLiveData != null) {
                // read deviceLive.getValue().getDeviceData()
                currentDeviceData = deviceLiveData.getDeviceData();
            } else {
                currentDeviceData = null;
            }

            // A null anywhere along the chain from device to device data counts as unavailable.
            if (currentDeviceData != null) {
                // read deviceLive.getValue().getDeviceData().isIsAvailable()
                isAvailable = currentDeviceData.isIsAvailable();
            } else {
                isAvailable = false;
            }

            // 0x40000 marks the device as available. Later it gates the temperature lookup, and
            // together with 0x1000 it gates re-reading availability for thumbnail visibility.
            if ((dirtyFlags & 0x601L) != 0) {
                if (isAvailable) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            // None of the device inputs changed, so these defaults are never written to views,
            // because every view update that uses them checks the same masks.
            deviceName = null;
            deviceLiveData = null;
            hasParent = false;
            temperatureAvailable = false;
            humidityAvailable = false;
            batteryAvailable = false;
            deviceData = null;
            isAvailable = false;
        }

        String daySummaryString;
        // The charging flag chooses the inner string: true inserts the video_sleep_dairy string
        // and false inserts the daily_summary string into the daily_summary_hint format through
        // String.format.
        if ((dirtyFlags & 0x420L) != 0) {
            if ((dirtyFlags & 0x420L) != 0) {
                if (charging) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }

            int summaryTextRes = charging ? R.string.video_sleep_dairy : R.string.daily_summary;
            // The strings are read through modeText's resources, which are the same resources the
            // text is then written into.
            String summaryText = this.modeText.getResources().getString(summaryTextRes);
            daySummaryString = String.format(this.modeText.getResources().getString(R.string.daily_summary_hint), summaryText);
        } else {
            daySummaryString = null;
        }

        boolean onlineBoolean;
        if ((dirtyFlags & 0x403L) != 0) {
            // safeUnbox turns a null LiveData value into false, so an online LiveData that is
            // unset or has an empty value counts as offline.
            onlineBoolean = ViewDataBinding.safeUnbox(online != null ? online.getValue() : null);
            if ((dirtyFlags & 0x403L) != 0) {
                // 0x1000 marks online as true. Only then does the block at 419 re-read the
                // device's availability for the thumbnail.
                if (onlineBoolean) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            onlineBoolean = false;
        }

        Drawable eventIcon;
        // Recomputed when batteryLevel (0x40) changes. Value 1 gives ic_sound, 2 or 3 give
        // ic_tempr, 4 gives ic_motion, and any other value, including 0 and negative numbers,
        // gives ic_general_event.
        if ((dirtyFlags & 0x440L) != 0) {
            int eventIconRes;
            switch (batteryLevel) {
                case 1:
                    eventIconRes = R.drawable.ic_sound;
                    break;
                case 2:
                case 3:
                    eventIconRes = R.drawable.ic_tempr;
                    break;
                case 4:
                    eventIconRes = R.drawable.ic_motion;
                    break;
                default:
                    eventIconRes = R.drawable.ic_general_event;
            }

            // The drawable is loaded through the root view's context and later becomes the left
            // compound drawable of sizeText.
            eventIcon = getRoot().getContext().getResources().getDrawable(eventIconRes);
        } else {
            eventIcon = null;
        }

        Drawable soundImage;
        if ((dirtyFlags & 0x404L) != 0) {
            // When connected is true, playIcon shows ic_soundoff. When it is false, null or unset,
            // playIcon shows ic_soundon.
            boolean connectedBoolean = ViewDataBinding.safeUnbox(connected != null ? connected.getValue() : null);
            if ((dirtyFlags & 0x404L) != 0) {
                if (connectedBoolean) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }

            int soundResId = connectedBoolean ? R.drawable.ic_soundoff : R.drawable.ic_soundon;
            soundImage = ViewDataBinding.getDrawableFromResource(this.playIcon, soundResId);
        } else {
            soundImage = null;
        }

        Drawable eventSelectionImage;
        if ((dirtyFlags & 0x408L) != 0) {
            // When recording is true, thumbnailView shows ic_event_selected. Otherwise it shows
            // transparent_circle, including when the LiveData or its value is null.
            boolean recordingBoolean = ViewDataBinding.safeUnbox(recording != null ? recording.getValue() : null);
            if ((dirtyFlags & 0x408L) != 0) {
                if (recordingBoolean) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }

            int selectionResId = recordingBoolean ? R.drawable.ic_event_selected : R.drawable.transparent_circle;
            eventSelectionImage = ViewDataBinding.getDrawableFromResource(this.thumbnailView, selectionResId);
        } else {
            eventSelectionImage = null;
        }

        boolean onlineAvailable;
        // Entered when online is true (0x1000) or the device is available (0x40000). The device
        // value is read again because the 0x601 block may have been skipped, for example when only
        // online changed, leaving deviceLiveData null.
        if ((dirtyFlags & 0x41000L) != 0) {
            if (deviceLive != null) {
                // read deviceLive.getValue()
                deviceLiveData = deviceLive.getValue();
            }

            // Availability is only looked up while online is true, so a device that is available
            // but offline leaves onlineAvailable false.
            if ((dirtyFlags & 0x1000L) != 0) {
                if (deviceLiveData != null) {
                    // read deviceLive.getValue().getDeviceData()
                    deviceData = deviceLiveData.getDeviceData();
                }

                // If the fresh device value is null, deviceData still holds what the 0x401 branch
                // read or null, and a null result counts as unavailable.
                if (deviceData != null) {
                    // read deviceLive.getValue().getDeviceData().isIsAvailable()
                    onlineAvailable = deviceData.isIsAvailable();
                } else {
                    onlineAvailable = false;
                }
            } else {
                onlineAvailable = false;
            }
        } else {
            onlineAvailable = false;
        }

        boolean showTemperature;
        boolean showHumidity;
        boolean showBattery;
        // A view shows only when the device has the capability and is available. For example, a
        // battery-operated device that is unavailable gets showBattery false, which hides both
        // batteryMeter and nameText.
        if ((dirtyFlags & 0x401L) != 0) {
            showBattery = batteryAvailable ? isAvailable : false;
            showTemperature = temperatureAvailable ? isAvailable : false;
            showHumidity = humidityAvailable ? isAvailable : false;
        } else {
            showHumidity = false;
            showBattery = false;
            showTemperature = false;
        }

        // The temperature lookup runs only for an available device. It receives the device, the
        // literal "tp" and the listener's title, or null when no listener is set.
        String temperatureText = (dirtyFlags & 0x40000L) != 0
                ? DeviceUtils.getTemperatureValue(deviceLiveData, "tp", deviceStatusViewModel != null ? deviceStatusViewModel.getTitle() : null)
                : null;

        int thumbnailVisibility;
        if ((dirtyFlags & 0x403L) != 0) {
            // Offline always hides the thumbnail. For example, online true and available true give
            // VISIBLE, while online false gives GONE whatever the availability is.
            if (!onlineBoolean) {
                onlineAvailable = false;
            }
            if ((dirtyFlags & 0x403L) != 0) {
                if (onlineAvailable) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }

            thumbnailVisibility = onlineAvailable ? View.VISIBLE : View.GONE;
        } else {
            // This value is never applied, because setVisibility below runs only under the same
            // 0x403 mask.
            thumbnailVisibility = 0;
        }

        // An unavailable device shows "--" in footerText instead of a looked-up temperature. When
        // the mask is not set the text stays null and is not written.
        if ((dirtyFlags & 0x601L) != 0) {
            if (!isAvailable) {
                temperatureText = "--";
            }
        } else {
            temperatureText = null;
        }

        // These visibilities go through ViewUtils.setVisible with the booleans derived above:
        // iconView follows the parent, batteryMeter and nameText follow battery, timeText follows
        // humidity and footerText follows temperature.
        if ((dirtyFlags & 0x401L) != 0) {
            ViewUtils.setVisible(this.iconView, hasParent);
            ViewUtils.setVisible(this.batteryMeter, showBattery);
            ViewUtils.setVisible(this.nameText, showBattery);
            TextViewBindingAdapter.setText(this.cameraNameText, deviceName);
            ViewUtils.setVisible(this.timeText, showHumidity);
            ViewUtils.setVisible(this.footerText, showTemperature);
        }

        // The listeners are final and never change, so they are attached only on a full
        // invalidation (0x400) and not on every input change.
        if ((dirtyFlags & 0x400L) != 0) {
            this.statusText.setOnClickListener(onClickListener2);
            this.menuButton.setOnClickListener(onClickListener5);
            this.signalText.setOnClickListener(onClickListener3);
            this.signalIcon.setOnClickListener(onClickListener11);
            this.modeText.setOnClickListener(onClickListener12);
            this.actionButton.setOnClickListener(onClickListener8);
            this.stateText.setOnClickListener(onClickListener4);
            this.wifiIcon.setOnClickListener(onClickListener7);
            this.lockIcon.setOnClickListener(onClickListener6);
            this.rootLayout.setOnClickListener(onClickListener1);
            this.thumbnailView.setOnClickListener(onClickListener13);
            this.playIcon.setOnClickListener(onClickListener10);
            this.footerText.setOnClickListener(onClickListener9);
        }
        // modeText is rewritten only when charging changed or on a full pass.
        if ((dirtyFlags & 0x420L) != 0) {
            TextViewBindingAdapter.setText(this.modeText, daySummaryString);
        }
        // The event icon goes in the left slot and the other three compound slots are cleared.
        if ((dirtyFlags & 0x440L) != 0) {
            this.sizeText.setCompoundDrawablesWithIntrinsicBounds(eventIcon, null, null, null);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.thumbnailView, eventSelectionImage);
        }
        // Both online (0x2) and deviceLive (0x1) can change this visibility, and both are included
        // in the 0x403 mask.
        if ((dirtyFlags & 0x403L) != 0) {
            this.thumbnailView.setVisibility(thumbnailVisibility);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.playIcon.setImageDrawable(soundImage);
        }
        // footerText is rewritten when the device or the action listener changes, because the
        // listener supplies the title passed to the temperature lookup.
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, temperatureText);
        }
    }

    /**
     * Reports true while any bit is set. That includes the all-bits starting value, which lasts
     * until the constructor calls invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces any pending bits instead of OR-ing into them. 0x400 is part
            // of every input mask executeBindings tests (0x601, 0x401, 0x420, 0x403, 0x440, 0x404,
            // 0x408), so nothing stale is skipped.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Routes a LiveData change by its registration slot: 0 is deviceLive, 1 online, 2 connected
     * and 3 recording, matching the slots used by the LiveData setters. Unknown slots return
     * false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDeviceFieldChange(fieldId);
            case 1 :
                return onEnabledFieldChange(fieldId);
            case 2 :
                return onMutedFieldChange(fieldId);
            case 3 :
                return onEventFieldChange(fieldId);
        }
        return false;
    }
    /**
     * Sets a binding variable by id, using the same ids the setters pass to notifyPropertyChanged.
     * An unknown id returns false and changes nothing. A wrong value type throws
     * ClassCastException, and null for 47 or 75 throws NullPointerException when it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setDeviceLive((LiveData<Device>) variable);
        }
        else if (286 == variableId) {
            setTextValue((String) variable);
        }
        else if (47 == variableId) {
            setCharging((boolean) variable);
        }
        else if (7 == variableId) {
            setOnline((LiveData<Boolean>) variable);
        }
        else if (75 == variableId) {
            setBatteryLevel((Integer) variable);
        }
        else if (240 == variableId) {
            setLifecycleOwnerValue((LifecycleOwner) variable);
        }
        else if (320 == variableId) {
            setConnected((LiveData<Boolean>) variable);
        }
        else if (70 == variableId) {
            setRecording((LiveData<Boolean>) variable);
        }
        else if (262 == variableId) {
            setDevice((Device) variable);
        }
        else if (23 == variableId) {
            setDeviceStatusModel((DeviceActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTextValue(@Nullable String textValue) {
    }
    /**
     * Bit 0x20 recomputes only the summary text in modeText.
     */
    @Override
    public void setCharging(boolean charging) {
        this.charging = charging;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Slot 0 callback. When deviceLive's value changes it sets 0x1, which refreshes every view
     * derived from the device.
     */
    public final boolean onDeviceFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 callback, for the online LiveData. It sets 0x2, which recomputes thumbnail
     * visibility, and returns true only for fieldId 0.
     */
    public final boolean onEnabledFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 callback, for the connected LiveData. It sets 0x4, which swaps the playIcon drawable,
     * and returns true only for fieldId 0.
     */
    public final boolean onMutedFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 recomputes only the event icon on sizeText.
     */
    @Override
    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    /**
     * Stores the owner without setting a dirty bit or asking for a rebind, so no view changes
     * until some other input triggers a pass.
     */
    @Override
    public void setLifecycleOwnerValue(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwnerValue) {
        this.lifecycleOwner = lifecycleOwnerValue;
    }
    /**
     * The stored device is passed as the second argument by the click handlers for ids 1 to 5 and
     * 8.
     */
    @Override
    public void setDevice(@Nullable com.jalbebex.sdk.model.device.Device device) {
        this.device = device;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is part of the 0x601 mask, so a new listener recomputes the temperature text with
     * its title. Click handlers read this field at tap time, so they always use the latest
     * listener.
     */
    @Override
    public void setDeviceStatusModel(@Nullable app.account.settings.DeviceActionListener deviceStatusModel) {
        this.deviceStatusViewModel = deviceStatusModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Called with the id the tapped view's listener was built with. Each case copies the fields,
     * then calls the action listener only when both it and deviceLive are non-null, so otherwise
     * the tap does nothing. deviceLive.getValue() can still be null and is passed on unchanged.
     */
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Id 1 belongs to rootLayout and replaces the device with the flag false, the same
            // call ids 2 and 3 make.
            case 1: {
                // localize variables for thread safety
                // device
                com.jalbebex.sdk.model.device.Device device = this.device;
                // deviceLive
                androidx.lifecycle.LiveData<com.jalbebex.sdk.model.device.Device> deviceLive = this.deviceLive;
                app.account.settings.DeviceActionListener deviceStatusModel = this.deviceStatusViewModel;
                // deviceStatusModel != null
                boolean deviceStatusModelJavaLangObjectNull = false;
                // deviceLive != null
                boolean deviceLiveJavaLangObjectNull = false;

                deviceStatusModelJavaLangObjectNull = (deviceStatusModel) != (null);
                deviceLiveJavaLangObjectNull = (deviceLive) != (null);
                if (deviceStatusModelJavaLangObjectNull) {
                    if (deviceLiveJavaLangObjectNull) {

                        deviceStatusModel.onDeviceReplacedWithFlag(deviceLive.getValue(), device, false);
                    }
                }
                break;
            }
            // Id 2 belongs to statusText. Its null checks run in the opposite order to case 1, but
            // the call is the same.
            case 2: {
                // localize variables for thread safety
                // deviceLive != null
                boolean deviceLiveJavaLangObjectNull = false;
                // device
                com.jalbebex.sdk.model.device.Device device = this.device;
                // deviceLive
                androidx.lifecycle.LiveData<com.jalbebex.sdk.model.device.Device> deviceLive = this.deviceLive;
                // deviceStatusModel != null
                boolean deviceStatusModelJavaLangObjectNull = false;
                app.account.settings.DeviceActionListener deviceStatusModel = this.deviceStatusViewModel;

                deviceLiveJavaLangObjectNull = (deviceLive) != (null);
                deviceStatusModelJavaLangObjectNull = (deviceStatusModel) != (null);
                if (deviceLiveJavaLangObjectNull) {
                    if (deviceStatusModelJavaLangObjectNull) {

                        deviceStatusModel.onDeviceReplacedWithFlag(deviceLive.getValue(), device, false);
                    }
                }
                break;
            }
            // Id 3 belongs to signalText and makes the same replace call with flag false.
            case 3: {
                // localize variables for thread safety
                // deviceLive
                androidx.lifecycle.LiveData<com.jalbebex.sdk.model.device.Device> deviceLive = this.deviceLive;
                // deviceStatusModel != null
                boolean deviceStatusModelJavaLangObjectNull = false;
                // device
                com.jalbebex.sdk.model.device.Device device = this.device;
                app.account.settings.DeviceActionListener deviceStatusModel = this.deviceStatusViewModel;
                // deviceLive != null
                boolean deviceLiveJavaLangObjectNull = false;

                deviceStatusModelJavaLangObjectNull = (deviceStatusModel) != (null);
                deviceLiveJavaLangObjectNull = (deviceLive) != (null);
                if (deviceStatusModelJavaLangObjectNull) {
                    if (deviceLiveJavaLangObjectNull) {

                        deviceStatusModel.onDeviceReplacedWithFlag(deviceLive.getValue(), device, false);
                    }
                }
                break;
            }
            // Id 4 belongs to stateText and reports a move of the current device value together
            // with the stored device.
            case 4: {
                // localize variables for thread safety
                // deviceLive != null
                boolean deviceLiveJavaLangObjectNull = false;
                // deviceLive
                androidx.lifecycle.LiveData<com.jalbebex.sdk.model.device.Device> deviceLive = this.deviceLive;
                // deviceStatusModel != null
                boolean deviceStatusModelJavaLangObjectNull = false;
                // device
                com.jalbebex.sdk.model.device.Device device = this.device;
                app.account.settings.DeviceActionListener deviceStatusModel = this.deviceStatusViewModel;

                deviceLiveJavaLangObjectNull = (deviceLive) != (null);
                deviceStatusModelJavaLangObjectNull = (deviceStatusModel) != (null);
                if (deviceStatusModelJavaLangObjectNull) {
                    if (deviceLiveJavaLangObjectNull) {
                        deviceStatusModel.onDeviceMoved(deviceLive.getValue(), device);
                    }
                }
                break;
            }
            // Id 5 belongs to menuButton and reports a swap between the current device value and
            // the stored device.
            case 5: {
                // localize variables for thread safety
                // deviceLive != null
                boolean deviceLiveJavaLangObjectNull = false;
                // device
                com.jalbebex.sdk.model.device.Device device = this.device;
                // deviceLive
                androidx.lifecycle.LiveData<com.jalbebex.sdk.model.device.Device> deviceLive = this.deviceLive;
                // deviceStatusModel != null
                boolean deviceStatusModelJavaLangObjectNull = false;
                app.account.settings.DeviceActionListener deviceStatusModel = this.deviceStatusViewModel;

                deviceLiveJavaLangObjectNull = (deviceLive) != (null);
                deviceStatusModelJavaLangObjectNull = (deviceStatusModel) != (null);
                if (deviceStatusModelJavaLangObjectNull) {
                    if (deviceLiveJavaLangObjectNull) {

                        deviceStatusModel.onDeviceSwapped(deviceLive.getValue(), device);
                    }
                }
                break;
            }
            // Id 6 belongs to lockIcon and reports a state change with true. The stored device is
            // not used.
            case 6: {
                // localize variables for thread safety
                // deviceStatusModel != null
                boolean deviceStatusModelJavaLangObjectNull = false;
                // deviceLive
                androidx.lifecycle.LiveData<com.jalbebex.sdk.model.device.Device> deviceLive = this.deviceLive;
                // deviceLive != null
                boolean deviceLiveJavaLangObjectNull = false;
                app.account.settings.DeviceActionListener deviceStatusModel = this.deviceStatusViewModel;

                deviceStatusModelJavaLangObjectNull = (deviceStatusModel) != (null);
                deviceLiveJavaLangObjectNull = (deviceLive) != (null);
                if (deviceStatusModelJavaLangObjectNull) {
                    if (deviceLiveJavaLangObjectNull) {

                        deviceStatusModel.onDeviceStateChanged(deviceLive.getValue(), true);
                    }
                }
                break;
            }
            // Id 7 belongs to wifiIcon and makes the same state-change call as id 6, but with
            // false.
            case 7: {
                // localize variables for thread safety
                // deviceLive != null
                boolean deviceLiveJavaLangObjectNull = false;
                // deviceStatusModel
                app.account.settings.DeviceActionListener deviceStatusModel = this.deviceStatusViewModel;
                // deviceLive
                androidx.lifecycle.LiveData<com.jalbebex.sdk.model.device.Device> deviceLive = this.deviceLive;
                // deviceStatusModel != null
                boolean deviceStatusModelJavaLangObjectNull = false;

                deviceLiveJavaLangObjectNull = (deviceLive) != (null);
                deviceStatusModelJavaLangObjectNull = (deviceStatusModel) != (null);
                if (deviceStatusModelJavaLangObjectNull) {
                    if (deviceLiveJavaLangObjectNull) {

                        deviceStatusModel.onDeviceStateChanged(deviceLive.getValue(), false);
                    }
                }
                break;
            }
            // Id 8 belongs to actionButton and calls the two-argument replace, with no flag.
            case 8: {
                // localize variables for thread safety
                // deviceLive
                androidx.lifecycle.LiveData<com.jalbebex.sdk.model.device.Device> deviceLive = this.deviceLive;
                // deviceLive != null
                boolean deviceLiveJavaLangObjectNull = false;
                // deviceStatusModel != null
                boolean deviceStatusModelJavaLangObjectNull = false;
                // device
                com.jalbebex.sdk.model.device.Device device = this.device;
                app.account.settings.DeviceActionListener deviceStatusModel = this.deviceStatusViewModel;

                deviceLiveJavaLangObjectNull = (deviceLive) != (null);
                deviceStatusModelJavaLangObjectNull = (deviceStatusModel) != (null);
                if (deviceStatusModelJavaLangObjectNull) {
                    if (deviceLiveJavaLangObjectNull) {

                        deviceStatusModel.onDeviceReplaced(deviceLive.getValue(), device);
                    }
                }
                break;
            }
            // Id 9 belongs to footerText and passes only the current device value.
            case 9: {
                // localize variables for thread safety
                // deviceStatusModel != null
                boolean deviceStatusModelJavaLangObjectNull = false;
                // deviceLive
                androidx.lifecycle.LiveData<com.jalbebex.sdk.model.device.Device> deviceLive = this.deviceLive;
                // deviceLive != null
                boolean deviceLiveJavaLangObjectNull = false;
                app.account.settings.DeviceActionListener deviceStatusModel = this.deviceStatusViewModel;

                deviceStatusModelJavaLangObjectNull = (deviceStatusModel) != (null);
                deviceLiveJavaLangObjectNull = (deviceLive) != (null);
                if (deviceStatusModelJavaLangObjectNull) {
                    if (deviceLiveJavaLangObjectNull) {

                        deviceStatusModel.onDeviceAdded(deviceLive.getValue());
                    }
                }
                break;
            }
            // Id 10 belongs to playIcon and passes only the current device value for selection.
            case 10: {
                // localize variables for thread safety
                // deviceLive != null
                boolean deviceLiveJavaLangObjectNull = false;
                // deviceStatusModel
                app.account.settings.DeviceActionListener deviceStatusModel = this.deviceStatusViewModel;
                // deviceStatusModel != null
                boolean deviceStatusModelJavaLangObjectNull = false;
                // deviceLive
                androidx.lifecycle.LiveData<com.jalbebex.sdk.model.device.Device> deviceLive = this.deviceLive;

                deviceLiveJavaLangObjectNull = (deviceLive) != (null);
                deviceStatusModelJavaLangObjectNull = (deviceStatusModel) != (null);
                if (deviceStatusModelJavaLangObjectNull) {
                    if (deviceLiveJavaLangObjectNull) {

                        deviceStatusModel.onDeviceSelected(deviceLive.getValue());
                    }
                }
                break;
            }
            // Id 11 belongs to signalIcon and calls onDeviceRemoved with the current device value.
            case 11: {
                // localize variables for thread safety
                // deviceLive
                androidx.lifecycle.LiveData<com.jalbebex.sdk.model.device.Device> deviceLive = this.deviceLive;
                // deviceLive != null
                boolean deviceLiveJavaLangObjectNull = false;
                // deviceStatusModel != null
                boolean deviceStatusModelJavaLangObjectNull = false;
                app.account.settings.DeviceActionListener deviceStatusModel = this.deviceStatusViewModel;

                deviceLiveJavaLangObjectNull = (deviceLive) != (null);
                deviceStatusModelJavaLangObjectNull = (deviceStatusModel) != (null);
                if (deviceStatusModelJavaLangObjectNull) {
                    if (deviceLiveJavaLangObjectNull) {

                        deviceStatusModel.onDeviceRemoved(deviceLive.getValue());
                    }
                }
                break;
            }
            // Id 12 belongs to modeText and makes the same onDeviceRemoved call as id 11.
            case 12: {
                // localize variables for thread safety
                // deviceLive != null
                boolean deviceLiveJavaLangObjectNull = false;
                // deviceStatusModel
                app.account.settings.DeviceActionListener deviceStatusModel = this.deviceStatusViewModel;
                // deviceStatusModel != null
                boolean deviceStatusModelJavaLangObjectNull = false;
                // deviceLive
                androidx.lifecycle.LiveData<com.jalbebex.sdk.model.device.Device> deviceLive = this.deviceLive;

                deviceLiveJavaLangObjectNull = (deviceLive) != (null);
                deviceStatusModelJavaLangObjectNull = (deviceStatusModel) != (null);
                if (deviceStatusModelJavaLangObjectNull) {
                    if (deviceLiveJavaLangObjectNull) {

                        deviceStatusModel.onDeviceRemoved(deviceLive.getValue());
                    }
                }
                break;
            }
            // Id 13 belongs to thumbnailView and passes the current device value to
            // onDeviceUpdated.
            case 13: {
                // localize variables for thread safety
                // deviceLive
                androidx.lifecycle.LiveData<com.jalbebex.sdk.model.device.Device> deviceLive = this.deviceLive;
                // deviceLive != null
                boolean deviceLiveJavaLangObjectNull = false;
                // deviceStatusModel != null
                boolean deviceStatusModelJavaLangObjectNull = false;
                app.account.settings.DeviceActionListener deviceStatusModel = this.deviceStatusViewModel;

                deviceLiveJavaLangObjectNull = (deviceLive) != (null);
                deviceStatusModelJavaLangObjectNull = (deviceStatusModel) != (null);
                if (deviceStatusModelJavaLangObjectNull) {
                    if (deviceLiveJavaLangObjectNull) {

                        deviceStatusModel.onDeviceUpdated(deviceLive.getValue());
                    }
                }
                break;
            }
        }
    }
}
