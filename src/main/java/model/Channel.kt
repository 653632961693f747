package model

/** A money channel of the day's counts: the till and the three mobile-money operators. */
enum class Channel { CASH, MVOLA, AIRTEL_MONEY, ORANGE_MONEY }
