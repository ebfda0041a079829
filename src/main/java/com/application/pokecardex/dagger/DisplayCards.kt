/*
 * The three card layouts, list, grid or pictures, sent through the BehaviorSubject that
 * NavigationModule provides.
 */
package com.application.pokecardex.dagger

enum class DisplayCards { LIST, GRID, PICTURES }
