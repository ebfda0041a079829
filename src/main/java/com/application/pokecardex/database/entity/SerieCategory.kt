/*
 * The kinds a series falls into, stored per series in SerieEntity.category.
 */
package com.application.pokecardex.database.entity

enum class SerieCategory { PRIMARY, DECK, MINI, PROMO }
