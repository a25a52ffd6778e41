package app.account;

/**
 * The application's injector: JachinApplication casts its component to this type and then reads
 * its one injected value, the observability tracker, from the component's providers.
 */
public interface ApplicationInjector {
}
