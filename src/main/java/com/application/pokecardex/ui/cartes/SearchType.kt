package com.application.pokecardex.ui.cartes

/** What a search text is matched against. */
enum class SearchType { ILLUSTRATEUR, NUMERO, NOM }
