package com.application.pokecardex.ui.news

enum class NewsSectionType { NEWS, ARTICLES_STRAT, ARTICLES_COLLECTION }
