/*
 * Keeps the plan-selection screen's state as separate LiveData holders for plan fields, device
 * name, indices and counts, plus error and warning texts, and passes user plans through from the
 * repository. Every setter compares with the current value first and publishes only a change,
 * ignoring case for strings, so observers get no repeat for "Gold" after "gold". Some setters
 * publish with setValue, which applies at once and must run on the main thread; others use
 * postValue, which may run on any thread and applies later.
 */
package app.account.settings;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.UserPlanRepository;

import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;

import javax.inject.Inject;

public class PlanViewModel extends ViewModel {
    public UserPlanRepository planRepository;
    public MutableLiveData<String> planName;
    public MutableLiveData<String> planType;
    public MutableLiveData<String> planStatus;
    public MutableLiveData<String> planPrice;
    public MutableLiveData<String> planPeriod;
    public MutableLiveData<String> deviceName;
    public MutableLiveData<Integer> pageIndex;
    public MutableLiveData<Integer> tabIndex;
    public MutableLiveData<Integer> totalCount;
    public MutableLiveData<Integer> selectedCount;
    public MutableLiveData<Integer> planCount;
    public MutableLiveData<Integer> currentStep;
    public MutableLiveData<String> selectedPlanId;
    public MutableLiveData<String> errorMessage;
    public MutableLiveData<String> warningMessage;


    /**
     * Integer holders start at 0 and String holders start unset, so the first call to any String
     * setter always publishes.
     */
    @Inject
    public PlanViewModel(UserPlanRepository repository, Application application) {
        planName = new MutableLiveData<>();
        planType = new MutableLiveData<>();
        planStatus = new MutableLiveData<>();
        planPrice = new MutableLiveData<>();
        planPeriod = new MutableLiveData<>();
        deviceName = new MutableLiveData<>();
        pageIndex = new MutableLiveData<>(0);
        tabIndex = new MutableLiveData<>(0);
        selectedPlanId = new MutableLiveData<>();
        totalCount = new MutableLiveData<>(0);
        planCount = new MutableLiveData<>(0);
        selectedCount = new MutableLiveData<>(0);
        currentStep = new MutableLiveData<>(0);
        new MutableLiveData<>(0);
        errorMessage = new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        warningMessage = new MutableLiveData<>();

        this.planRepository = repository;
    }

    public LiveData<String> getWarningMessage() {
        return warningMessage;
    }

    public void postSelectedPlanId(String planId) {
        // A null planId while a value is set throws NullPointerException from compareToIgnoreCase;
        // the same holds for every String setter below.
        if(selectedPlanId.getValue() == null || selectedPlanId.getValue().compareToIgnoreCase(planId) != 0) {
            // The check sees only the applied value, not one still pending from postValue, so in
            // that window a repeated id is posted again.
            selectedPlanId.postValue(planId);
        }
    }

    public LiveData<String> getSelectedPlanId() {
        return selectedPlanId;
    }

    public void setPlanCount(int count) {
        // Unboxes the stored Integer for the != test, so 3 against a stored 3 publishes nothing,
        // while 4 is posted.
        if(planCount.getValue() == null || planCount.getValue() != count) {
            planCount.postValue(count);
        }
    }

    public LiveData<UserPlanInfo[]> getUserPlans() {
        // Each call returns what the repository gives; nothing is cached on this view model.
        return planRepository.getUserPlans();
    }

    public void setTotalCount(int count) {
        if(totalCount.getValue() == null || totalCount.getValue() != count) {
            totalCount.postValue(count);
        }
    }

    public void setPlanName(String name) {
        if(planName.getValue() == null || planName.getValue().compareToIgnoreCase(name) != 0) {
            // Uses setValue, unlike postPlanName, so this must be called on the main thread.
            planName.setValue(name);
        }
    }


    public void setErrorMessage(String message) {
        if(errorMessage.getValue() == null || errorMessage.getValue().compareToIgnoreCase(message) != 0) {
            // Repeating the current message, in any letter case, produces no new notification.
            errorMessage.setValue(message);
        }
    }

    public void setSelectedPlanId(String planId) {
        if(selectedPlanId.getValue() == null || selectedPlanId.getValue().compareToIgnoreCase(planId) != 0) {
            // Main-thread counterpart of postSelectedPlanId with the same duplicate rule.
            selectedPlanId.setValue(planId);
        }
    }

    public void setPlanType(String type) {
        if(planType.getValue() == null || planType.getValue().compareToIgnoreCase(type) != 0) {
            planType.setValue(type);
        }
    }

    public void setDeviceName(String name) {
        if(deviceName.getValue() == null || deviceName.getValue().compareToIgnoreCase(name) != 0) {
            deviceName.setValue(name);
        }
    }

    public void setPageIndex(int index) {
        if(pageIndex.getValue() == null || pageIndex.getValue() != index) {
            // Posted, so the new index is visible to getValue only after the main thread applies
            // it.
            pageIndex.postValue(index);
        }

    }

    public void setSelectedCount(int count) {
        if(selectedCount.getValue() == null || selectedCount.getValue() != count) {
            // No range check ties this to totalCount; any int, negative included, is posted.
            selectedCount.postValue(count);
        }
    }

    public void setWarningMessage(String message) {
        if(warningMessage.getValue() == null || warningMessage.getValue().compareToIgnoreCase(message) != 0) {
            warningMessage.setValue(message);
        }
    }

    public void setCurrentStep(int stepCount) {
        if(currentStep.getValue() == null || currentStep.getValue() != stepCount) {
            currentStep.postValue(stepCount);
        }
    }

    public void setPlanPeriod(String period) {
        if(planPeriod.getValue() == null || planPeriod.getValue().compareToIgnoreCase(period) != 0) {
            planPeriod.postValue(period);
        }
    }

    public LiveData<String> getPlanType() {
        return  planType;
    }

    public LiveData<String> getPlanPeriod() {
        return  planPeriod;
    }

    public void postPlanName(String name) {
        if(planName.getValue() == null || planName.getValue().compareToIgnoreCase(name) != 0) {
            planName.postValue(name);
        }
    }

    public void setPlanPrice(String price) {
        if(planPrice.getValue() == null || planPrice.getValue().compareToIgnoreCase(price) != 0) {
            planPrice.postValue(price);
        }
    }


    public LiveData<String> getPlanName() {
        return  planName;
    }

    public LiveData<String> getPlanPrice() {
        return planPrice;
    }


    public void setTabIndex(int index) {
        if(tabIndex.getValue() == null || tabIndex.getValue() != index) {
            tabIndex.postValue(index);
        }
    }



    public void setPlanStatus(String status) {
        if(planStatus.getValue() == null || planStatus.getValue().compareToIgnoreCase(status) != 0) {
            // Synchronous like setPlanName, whereas setPlanPrice and setPlanPeriod post instead.
            planStatus.setValue(status);
        }
    }
}
