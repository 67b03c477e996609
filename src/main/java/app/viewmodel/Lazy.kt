package app.viewmodel

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AppComponent
import app.components.ComponentSource

/**
 * The view-model factory of an injecting activity: a view model whose constructor takes objects
 * the AppComponent holds is built with them; any other goes to the activity's own factory.
 */
fun activityFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
    GraphViewModelFactory(activity.application, delegate)

/**
 * The same factory for a fragment of an injecting activity.
 */
fun fragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
    GraphViewModelFactory(fragment.requireActivity().application, delegate)

class GraphViewModelFactory(
    private val application: Application,
    private val delegate: ViewModelProvider.Factory
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val graph = (application as ComponentSource).generatedComponent() as AppComponent
        // The constructor with the most parameters that the graph can all supply.
        val constructor = modelClass.constructors
            .filter { !it.isSynthetic && it.parameterCount > 0 }
            .sortedByDescending { it.parameterCount }
            .firstOrNull { c -> c.parameterTypes.all { graph.instanceOf(it) != null } }
            ?: return delegate.create(modelClass)
        val args = constructor.parameterTypes.map { graph.instanceOf(it) }.toTypedArray()
        return modelClass.cast(constructor.newInstance(*args))!!
    }
}
