package norsarel.Doctor;

import android.view.View;

import java.util.Random;

/**
 * Random questions: the screen of Base, whose next shows a question line picked at random between
 * param1 and param2 of the chosen file. Previous and answer work as in Base.
 */
public class random extends Base {
    private final Random aleatorio = new Random();

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button1) {
            // variablefin is param2 + 2. Base's next steps two lines on from indice, so indice is
            // set two lines before the question chosen.
            indice = variable + 2 * aleatorio.nextInt((variablefin - variable) / 2) - 2;
        }
        super.onClick(view);
    }
}
