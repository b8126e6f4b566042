/*
 * A fixed set of region choices: five continents plus World.
 */
package com.example.liveearthmap.enums

enum class Continents {
    Asia, Europe, Africa, America, Oceania,World
}
