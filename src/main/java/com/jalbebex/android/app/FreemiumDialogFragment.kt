/*
 * Shows a bottom sheet dialog that closes and navigates to a destination id from its arguments
 * when tapped, passing on a free trial day count. The companion puts both ints into a bundle and
 * hands back one shared fragment. onAttach copies the two ints from the arguments into fields.
 * onStart makes the window transparent and full width and pushes the trial days into the data
 * binding. The click listener set in onViewCreated then reads both fields. The binding is created
 * in onCreateView, so onStart and onViewCreated depend on that call having run first.
 */
package com.jalbebex.android.app

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding2.FreemiumDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hubbleconnected.hubbleready.R
import java.util.HashMap

class FreemiumDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; onStart and onViewCreated read it, so reading it before onCreateView
     * would throw.
     */
    private lateinit var binding: FreemiumDialogBinding
    /**
     * Starts at 0 and is overwritten in onAttach; a missing argument key also leaves 0.
     */
    private var navigationId = 0
    private var freeTrialDays = 0

    private var viewCache: HashMap<Any, Any>? = null

    companion object {
        private const val NAVIGATION_ID_ARG = "navigation_id"
        private const val FREE_TRIAL_DAYS_ARG = "free_trial_days"

        // sharing key for bundle
        fun getNavigationIdKey(): String {
            return NAVIGATION_ID_ARG
        }

        fun getFreeTrialDaysKey(): String {
            return FREE_TRIAL_DAYS_ARG
        }

        fun getFragmentTag(): String {
            return "FreemiumDialogFragment"
        }

        /**
         * Lives in the companion, so the same fragment is reused across shows.
         */
        private var instance: FreemiumDialogFragment? = null

        /**
         * Example: newInstance(5, 7) followed by newInstance(9, 3) returns one fragment whose
         * arguments still hold 5 and 7.
         */
        fun newInstance(navigationId: Int, freeTrialDays: Int): FreemiumDialogFragment {
            val args = Bundle()
            args.putInt(getNavigationIdKey(), navigationId)
            args.putInt(getFreeTrialDaysKey(), freeTrialDays)

            // The instance is created once; later calls return it with its first arguments
            if (instance == null) {
                instance = FreemiumDialogFragment()
                instance!!.arguments = args
            }
            return instance as FreemiumDialogFragment
        }
    }

    fun getFreeTrialDays():Int{
        return freeTrialDays
    }

    fun getNavigationId():Int{
        return navigationId
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            // Runs on every attach, so the fields always reflect whatever arguments the fragment
            // holds at that moment.
            navigationId = arguments?.getInt(NAVIGATION_ID_ARG, 0) ?: 0
        }
        if (arguments != null) {
            freeTrialDays = arguments?.getInt(FREE_TRIAL_DAYS_ARG, 0) ?: 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE removes the dialog's title area, and the theme resource styles the sheet.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the activity's inflater with a null parent and no attaching, and the dialog
        // framework places the returned root itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.freemium_dialog_layout, null, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the transparent background
        // leaves only the layout's own drawing visible.
        if (dialog != null) {
            if (dialog?.window != null) {
                dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val params = dialog!!.window!!.attributes
                if (params != null) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Writing the attributes back is what applies MATCH_PARENT width and
                    // WRAP_CONTENT height to the window.
                    dialog!!.window!!.attributes = params
                }
            }
        }
        // Ties the layout's observed data to the view lifecycle.
        binding.lifecycleOwner = this.viewLifecycleOwner
        // Binding variable id 138 holds the number of free trial days
        binding.setVariable(138, freeTrialDays)
        // Applies the new variable now rather than on the next frame.
        binding.executePendingBindings()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.root as View).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The dialog is dismissed first, then the nav controller found from this
                // fragment's hierarchy navigates.
                dismiss()
                val navController = NavHostFragment.findNavController(this@FreemiumDialogFragment)
                val bundle = Bundle()
                // The destination receives the trial days under "enable_free_trial".
                bundle.putInt("enable_free_trial", freeTrialDays)
                navController.navigate(navigationId, bundle)
            }
        })
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so the view teardown finishes before the cache is emptied.
        clearViewCache()
    }
}
