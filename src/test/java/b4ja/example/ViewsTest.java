package b4ja.example;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.control.Label;
import javafx.scene.control.TableView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Table cells, labels and lists of the forms as the views report them to the program. */
class ViewsTest {
    @BeforeAll
    static void start() throws Exception {
        App.login();
    }

    @BeforeEach
    void closeLeftDialogs() throws Exception {
        App.closeLeftDialogs();
    }

    /** Selects a cell and releases the back-quote key on it without waiting (the key opens a dialog). */
    private static void editCell(TableView<Object[]> t, int row, int col) {
        Platform.runLater(() -> {
            t.getSelectionModel().clearAndSelect(row, t.getColumns().get(col));
            Event.fireEvent(t, new KeyEvent(KeyEvent.KEY_RELEASED, "", "", KeyCode.BACK_QUOTE, false, false, false, false));
        });
    }

    @Test
    void aCommissionTypesDescriptionIsEditedInItsColumn() throws Exception {
        App.exec("delete from clcomissionrules where Code = 'VWC1'");
        App.exec("insert into clcomissionrules (Code, Description) values ('VWC1', 'VWC old')");
        App.menu("btnSalesReps");
        App.clickLater("btnfrmsimplelistpopup");
        String title = "Commission Types for Sales Rep";
        @SuppressWarnings("unchecked")
        TableView<Object[]> t = (TableView<Object[]>) App.waitView(title, "tbldata");
        int row = App.fx(() -> {
            for (int i = 0; i < t.getItems().size(); i++)
                if ("VWC1".equals(((Label) t.getItems().get(i)[1]).getText()))
                    return i;
            return -1;
        });
        editCell(t, row, 2);
        App.input("Input", "VWC new");
        App.answer(title, "btncancel");
        assertEquals("VWC new", App.scalar("select Description from clcomissionrules where Code = 'VWC1'"));
    }
}
