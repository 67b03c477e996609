package app.components;

/**
 * An object that holds the component injecting it: the application gives the AppComponent, an
 * activity (through its ActivityComponentHolder) its ViewModelComponent.
 */
public interface ComponentSource {
    Object generatedComponent();
}
