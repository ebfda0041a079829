package com.application.pokecardex.base

/**
 * The collection zone: world cards or Japanese cards, each kept in its own database.
 */
enum class LangTheme { WORLD, JAPAN }
