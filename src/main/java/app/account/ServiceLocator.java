package app.account;

import component.SingletonComponent;

import generated.GeneratedComponent;

import inject.DoubleCheck;
import inject.Provider;

import modules.ContextModule;

public final class ServiceLocator implements ApplicationInjector, SingletonComponent, GeneratedComponent {
   public final ServiceLocator self = this;
   public final ContextModule conventions;
   public final Provider tracer;
   public final Provider discoveryStore;
   public final Provider agent;
   public final Provider currencyStore;
   public final Provider cursorFactory;
   public final Provider context;
   public final Provider registry;
   public final Provider classifier;
   public final Provider componentStore;
   public final Provider cache;
   public final Provider dispatcher;
   public final Provider helper;
   public final Provider fetcher;
   public final Provider expectation;
   public final Provider canceller;
   public final Provider converter;
   public final Provider matcher;

   /**
    * Fields are assigned in a different order from their factory indices. Only the index passed to
    * ServiceProviderFactory pairs a field with what it builds, so copying a line needs the index
    * changed too. For example, agent uses index 0 and tracer uses index 1. Each index from 0 to 16
    * appears exactly once; a duplicate would make two fields build the same thing.
    */
   public ServiceLocator(ContextModule conventions) {
      this.conventions = conventions;
      // The constructor receives this before it has finished running.
      this.tracer = DoubleCheck.of(new ServiceProviderFactory(this, 1));
      this.discoveryStore = DoubleCheck.of(new ServiceProviderFactory(this, 2));
      this.agent = DoubleCheck.of(new ServiceProviderFactory(this, 0));
      this.currencyStore = DoubleCheck.of(new ServiceProviderFactory(this, 5));
      this.cursorFactory = DoubleCheck.of(new ServiceProviderFactory(this, 6));
      this.context = DoubleCheck.of(new ServiceProviderFactory(this, 4));
      this.registry = DoubleCheck.of(new ServiceProviderFactory(this, 7));
      this.classifier = DoubleCheck.of(new ServiceProviderFactory(this, 3));
      this.componentStore = DoubleCheck.of(new ServiceProviderFactory(this, 8));
      this.cache = DoubleCheck.of(new ServiceProviderFactory(this, 9));
      this.dispatcher = DoubleCheck.of(new ServiceProviderFactory(this, 10));
      this.helper = DoubleCheck.of(new ServiceProviderFactory(this, 11));
      this.fetcher = DoubleCheck.of(new ServiceProviderFactory(this, 12));
      this.expectation = DoubleCheck.of(new ServiceProviderFactory(this, 13));
      this.canceller = DoubleCheck.of(new ServiceProviderFactory(this, 14));
      this.converter = DoubleCheck.of(new ServiceProviderFactory(this, 15));
      this.matcher = DoubleCheck.of(new ServiceProviderFactory(this, 16));
   }
}
