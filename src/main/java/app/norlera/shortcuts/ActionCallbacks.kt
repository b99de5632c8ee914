/*
 * Callback pair for reacting when the user confirms or cancels.
 */
package app.norlera.shortcuts

interface ActionCallbacks {
    fun onConfirm()
    fun onCancel()
}
