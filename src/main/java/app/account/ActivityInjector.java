package app.account;

/**
 * The activity's injector: MainActivity's component is cast to this type once the activity has a
 * context. The activity's view models come from its view-model factory, so nothing else is
 * injected.
 */
public interface ActivityInjector {
}
