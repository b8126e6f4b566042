// Stand-in for com.blongho.country_data.Currency (country-data library): the currency of a Country.
package com.blongho.country_data;

public class Currency {
    private final String name;
    private final String symbol;

    Currency(String name, String symbol) {
        this.name = name;
        this.symbol = symbol;
    }

    public String getName() { return name; }

    public String getSymbol() { return symbol; }
}
