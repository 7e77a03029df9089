/*
 * Shows a list of actions in a child picker fragment and passes each pick to a presenter built
 * from the host activity's SubjectManager. The presenter reports back through the view methods
 * here, which bind its adapter and show fragments, dialogs and messages for it. Finish and cancel
 * run the presenter's save or reset off the main thread, with a modal progress dialog shown for at
 * least 200 ms. They then finish the host and back out of this screen. A paused flag kept in the
 * arguments makes option, clear, finish and cancel do nothing until resume.
 */
package app.telrevel

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.binding.ListWithFrameBinding
import app.common.Utils
import com.teltatec.damage2.R
import app.picker.PickerDialogFragment
import app.picker.SelectionPresenterImpl
import app.picklist.ListAction
import select.SelectEvent as ListItem
import select.SelectFragment as ListPickerFragment
import select.SelectListener as ListPickerListener
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import recycler.CellAdapter

/**
 * Acts both as the presenter's view and as the listener for picks from the child list.
 */
class ManageFragment : Fragment(), SubjectEditView, ListPickerListener {

    /**
     * The activity must implement this; otherwise onActivityCreated backs straight out via
     * dismiss.
     */
    interface Host{
        fun getHostConfig(): SubjectManager?
        fun addFragment(fragment: Fragment)
        fun finishHost()
    }
    private fun findHost():Host?{
        return this.activity as? Host
    }

    companion object {
        /**
         * An empty Bundle is set so the isPaused setter has somewhere to write; with null
         * arguments the flag would always read false.
         */
        fun create() = ManageFragment().apply {
            arguments = Bundle()
        }
    }

    private var binding: ListWithFrameBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so callbacks must come only while
     * the view exists.
     */
    private val viewBinding get() = binding!!

    private lateinit var presenter: SubjectEditCallbacks
    private var progressDialog: ProgressDialog? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing Host or a null config skips the whole block and reaches dismiss below.
        findHost()?.getHostConfig()?.let{
            presenter = SubjectEditPresenter(it)
            // Fails early when the view has not been created
            viewBinding

            // After recreation the child manager already holds the picker, so it is reused rather
            // than replaced; otherwise a new one is built with every ListAction value.
            val fg = childFragmentManager.findFragmentById(R.id.frame_list_with_frame) as? ListPickerFragment ?:
                    ListPickerFragment.newInstance(ListAction.values().toList()).also {
                        childFragmentManager.beginTransaction()
                                .replace(R.id.frame_list_with_frame, it)
                                .commit()
                    }
            fg.setListener(this)
            // Attached last, so any bindAdapter call from the presenter finds the binding and
            // picker already in place.
            presenter.attachView(this)
            return
        }
        dismiss()
    }

    override fun bindAdapter(adapter: CellAdapter) {
        viewBinding.itemList.setAdapter(adapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListWithFrameBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onSelectEvent(item: ListItem) {
        // Items that are not ListAction are ignored.
        when (item as? ListAction?:return) {
            ListAction.option -> onClickOption()
            ListAction.clear -> onClickClear()
            // Passing false makes cancel also dismiss this screen once the host is finished.
            ListAction.cancel -> cancelAfterDelay(false)
            ListAction.finish -> onClickFinish()
        }
    }

    override fun showFragment(fg: Fragment) {
        findHost()?.addFragment(fg)
    }

    override fun showDialog(fg: DialogFragment) {
        // With no fragment manager, the dialog is skipped.
        fg.show(fragmentManager?:return, null)
    }

    override fun showPresenterDialog(presenter: SelectionPresenterImpl) {
        val fm = fragmentManager ?: return
        PickerDialogFragment.companion.newInstance(presenter).show(fm, null)
    }

    override fun showMessage(title: String, msg: String) {
        android.app.AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton("確認", null).create().show()
    }
    /**
     * Keeps onBackPressed to one call even when both the failed setup and a finish or cancel reach
     * dismiss.
     */
    private var isDismissed = false
    private fun dismiss(){
        if(isDismissed)return
        isDismissed = true
        activity?.onBackPressed()
    }
    private val _pauseKey = "com.example.lssubjectmanagefragment.pause"
    /**
     * Kept in the arguments Bundle rather than a field, so it goes with the fragment's arguments
     * when the fragment is recreated.
     */
    private var isPaused: Boolean
        get() = (arguments?.getBoolean(_pauseKey, false)?:false)
        set(value) {
            arguments?.putBoolean(_pauseKey, value)
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is cleared before the binding is dropped, because viewBinding cannot be read
        // afterwards.
        viewBinding.itemList.setAdapter(null)
        binding = null
    }

    override fun onDestroy() {
        // Stops any pending finish or cancel coroutine so it does not reach the host after
        // destruction.
        scope.cancel()
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    fun onClickOption(){
        if(isPaused)return
        context?.let{
            presenter.loadSubjects(it)
        }
    }
    fun onClickPause(){
        presenter.detachView()
        isPaused = true
    }
    fun onClickResume(){
        isPaused = false
        presenter.refreshItems()
    }
    fun onClickClear(){
        if(isPaused)return
        presenter.clear()
    }
    /**
     * Blocks launched here start on the main thread, and uncaught failures go to ErrorHandler.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job() + ErrorHandler)

    /**
     * Least time in milliseconds the progress dialog stays on screen.
     */
    private val delay = 200L

    fun onClickFinish(){
        if(isPaused)return
        scope.launch {
            showProgressAsync()
            val t = System.currentTimeMillis()
            withContext(Dispatchers.IO){
                context?.let{
                    presenter.saveSubjects(it)
                }
            }
            // If saving took 50 ms, awaitDelay waits 150 ms more; at 300 ms it gets null and
            // closes the dialog at once.
            val tx = System.currentTimeMillis() - t
            awaitDelay(if(tx < delay) delay - tx else null)
            findHost()?.let{
                it.finishHost()

            }
            dismiss()
        }
    }
    /**
     * With true, the host is still finished but this fragment is not dismissed.
     */
    fun cancelAfterDelay(outState: Boolean){
        if(isDismissed)return
        if(isPaused)return
        scope.launch {
            showProgressAsync()
            val t = System.currentTimeMillis()

            withContext(Dispatchers.IO){
                context?.let{
                    presenter.resetSubjects(it)
                }
            }
            val tx = System.currentTimeMillis() - t
            awaitDelay(if(tx < delay) delay - tx else null)
            findHost()?.let{
                it.finishHost()

            }
            if(!outState) dismiss()
        }
    }

    private suspend fun showProgressAsync(){
        withContext(Dispatchers.Main) {
            // An existing dialog is reused, so repeated calls never stack dialogs.
            progressDialog ?: ProgressDialog(context).also{
                progressDialog = it
                it.setCancelable(false)
                it.setMessage("検索中...")
                it.show()

            }
        }
    }

    private suspend fun awaitDelay(ms: Long?) {
        withContext(Dispatchers.Main) {
            // With no dialog showing, the wait is skipped as well.
            val dialog = progressDialog ?: return@withContext
            if (ms != null) delay(ms)
            dialog.dismiss()
            progressDialog = null
        }
    }

    /**
     * Only prints and logs the failure.
     */
    object ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler{
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            Utils.log("ExceptionHandlerからのFailedコールバック")
        }
    }
}
