/*
 * Models a pro user as BaseUser plus one mutable field; the generated equals and hashCode compare
 * only someProField.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

data class ProUser(var someProField: String) : BaseUser()
