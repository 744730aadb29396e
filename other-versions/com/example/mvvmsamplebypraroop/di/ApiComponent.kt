/*
 * Dagger component whose generated implementation fills injected members of existing service
 * objects using ApiModule's bindings.
 */
package com.example.mvvmsamplebypraroop.di

import app.fenvodor.android.Mvvm.services.AmsServices
import app.fenvodor.android.Mvvm.services.PortalAmsServices
import dagger.Component

@Component(modules = [ApiModule::class])
interface ApiComponent {

    /**
     * Callers pass an already built instance, and Dagger sets its injectable members instead of
     * creating it.
     */
    fun inject(service: AmsServices)
    fun injects(service: PortalAmsServices)
}
