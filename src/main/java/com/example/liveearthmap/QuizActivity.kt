/*
 * Runs a multiple-choice quiz over countries. onCreate reads the mode, region and level from the
 * intent, draws the question list and wires four answer buttons. showQuestion fills the prompt and
 * the buttons for questions[index]. answered then marks the result, locks the buttons and, after a
 * delay, moves index on, ending in showScore. Each button keeps its Country in tag, and answered
 * compares that tag with answer.
 */
package com.example.liveearthmap

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blongho.country_data.Country
import com.blongho.country_data.World
import com.example.liveearthmap.enums.Continents
import com.example.liveearthmap.enums.Levels
import com.example.liveearthmap.enums.Modes
import com.example.liveearthmap.other.Constants
import com.example.liveearthmap.other.LanguagesUtils

class QuizActivity : AppCompatActivity() {

    private lateinit var mode: Modes
    private lateinit var continents: Continents
    /**
     * Every country of the chosen region. Questions are taken from it, and wrong choices are drawn
     * from all of it, so a wrong choice may be a country that is never asked.
     */
    private lateinit var countries: ArrayList<Country>
    private lateinit var questions: List<Country>
    private lateinit var options: List<Button>
    private lateinit var answer: Country
    private var index = 0
    private var score = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguagesUtils.setLanguage(this)
        setContentView(R.layout.activity_quiz)

        // The starting intent must carry all three extras with these types; a missing one makes
        // the cast throw.
        mode = intent.getSerializableExtra(Constants.SELECT_MODE_PUT_EXTRA) as Modes
        continents = intent.getSerializableExtra(Constants.CONTINENT_NAME_PUT_EXTRA) as Continents
        val level = intent.getSerializableExtra(Constants.LEVELS_PUT_EXTRA) as Levels

        countries = Constants.getCountries(continents)
        // The same counts LevelsActivity shows: World 30/70/150, a continent 10/20/all its countries
        val count = when (level) {
            Levels.Easy -> if (continents == Continents.World) 30 else 10
            Levels.Medium -> if (continents == Continents.World) 70 else 20
            else -> if (continents == Continents.World) 150 else countries.size
        }
        // take stops at the end of the list, so a region of 8 countries asked at Easy yields 8
        // questions, not 10.
        questions = countries.shuffled().take(count)

        options = listOf(
            findViewById(R.id.option1), findViewById(R.id.option2),
            findViewById(R.id.option3), findViewById(R.id.option4)
        )
        options.forEach { button -> button.setOnClickListener { answered(button) } }
        findViewById<ImageView>(R.id.backBtn).setOnClickListener { finish() }
        findViewById<Button>(R.id.doneBtn).setOnClickListener { finish() }
        showQuestion()
    }

    /**
     * Capitals and Currencies ask with the country's name; Flags shows names in the question and
     * flags as the choices.
     */
    private fun label(country: Country): String {
        return when (mode) {
            Modes.Capitals -> country.capital
            Modes.Currencies -> country.currency.name
            else -> country.name
        }
    }

    private fun showQuestion() {
        answer = questions[index]
        // Three other countries whose choice text differs from the answer's and from each other
        val others = countries.filter { label(it) != label(answer) }.distinctBy { label(it) }
        // The answer is appended after the three picks, and the second shuffle moves it to a
        // random slot among the four buttons.
        val choices = (others.shuffled().take(3) + answer).shuffled()

        // Shown 1-based: index 0 of 30 questions reads 1/30.
        findViewById<TextView>(R.id.counterTv).text = "${index + 1}/${questions.size}"
        val questionImage = findViewById<ImageView>(R.id.questionImage)
        val questionTv = findViewById<TextView>(R.id.questionTv)
        // Countries asks with the answer's flag image; every other mode shows the answer's name as
        // text.
        if (mode == Modes.Countries) {
            questionImage.visibility = View.VISIBLE
            questionTv.visibility = View.GONE
            questionImage.setImageResource(World.getFlagOf(answer.alpha2))
        } else {
            questionImage.visibility = View.GONE
            questionTv.visibility = View.VISIBLE
            questionTv.text = answer.name
        }

        options.forEachIndexed { i, button ->
            button.tag = choices[i]
            // Undoes the locking and the red or green tint left by the previous question.
            button.isEnabled = true
            button.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
            if (mode == Modes.Flags) {
                button.text = ""
                button.setCompoundDrawablesWithIntrinsicBounds(0, World.getFlagOf(choices[i].alpha2), 0, 0)
            } else {
                button.text = label(choices[i])
            }
        }
    }

    private fun answered(button: Button) {
        // Locking all four stops a second tap during the delay from scoring or marking again.
        options.forEach { it.isEnabled = false }
        if (button.tag == answer) {
            score++
        } else {
            button.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#C62828"))
        }
        // A button whose tag equals answer always exists, since showQuestion put answer among the
        // four choices; on a right tap only this green mark shows.
        options.first { it.tag == answer }.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#2E7D32"))

        // The marks stay visible for a second before the next question or the score
        Handler(Looper.getMainLooper()).postDelayed({
            // After the last answer, for example index 9 of 10, index becomes 10 and the score
            // screen replaces the quiz.
            index++
            if (index < questions.size) showQuestion() else showScore()
        }, 1000)
    }

    private fun showScore() {
        findViewById<LinearLayout>(R.id.quizLayout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.scoreLayout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.scoreTv).text = "Score: $score / ${questions.size}"
    }
}
