/*
 * Fills a RouteFragment's three injected fields. Each injectMembers call asks each of the three
 * providers once and hands each value to its own static method. Each static method writes one
 * package-visible field and can also be called alone to set only that field.
 */
package sa.ixsabex.lmd.presentation.route.views.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import sa.ixsabex.lmd.presentation.route.viewmodel.RouteViewModel;
import sa.ixsabex.lmd.presentation.route.views.adapters.OrderActionsAdapter;
import sa.ixsabex.lmd.presentation.route.views.adapters.OrdersRouteAdapter;

/**
 * Sets the view model and both adapters of a RouteFragment by direct field writes, in the
 * order the fields are declared.
 */
public final class RouteFragment_MembersInjector implements MembersInjector<RouteFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call gets whatever instances the
   * providers hand out at that time.
   */
  private final Provider<RouteViewModel> routeViewModelProvider;

  private final Provider<OrdersRouteAdapter> adapterProvider;

  private final Provider<OrderActionsAdapter> actionsAdapterProvider;

  public RouteFragment_MembersInjector(Provider<RouteViewModel> routeViewModelProvider,
      Provider<OrdersRouteAdapter> adapterProvider,
      Provider<OrderActionsAdapter> actionsAdapterProvider) {
    this.routeViewModelProvider = routeViewModelProvider;
    this.adapterProvider = adapterProvider;
    this.actionsAdapterProvider = actionsAdapterProvider;
  }

  public static MembersInjector<RouteFragment> create(Provider<RouteViewModel> routeViewModelProvider,
      Provider<OrdersRouteAdapter> adapterProvider,
      Provider<OrderActionsAdapter> actionsAdapterProvider) {
    // create only wraps the three providers; no provider is asked for a value until injectMembers
    // runs.
    return new RouteFragment_MembersInjector(routeViewModelProvider, adapterProvider, actionsAdapterProvider);
  }

  @Override
  public void injectMembers(RouteFragment instance) {
    injectRouteViewModel(instance, routeViewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectActionsAdapter(instance, actionsAdapterProvider.get());
  }

  public static void injectRouteViewModel(RouteFragment instance,
      RouteViewModel routeViewModel) {
    instance.routeViewModel = routeViewModel;
  }

  public static void injectAdapter(RouteFragment instance,
      OrdersRouteAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectActionsAdapter(RouteFragment instance,
      OrderActionsAdapter actionsAdapter) {
    instance.actionsAdapter = actionsAdapter;
  }
}
