// Stand-in for Hilt's DefaultViewModelFactories.ActivityEntryPoint (renamed): a() is
// getHiltInternalFactoryFactory().
package W2;

public interface a_2 {
    c a();
}
