// Stands in for the runtime's TableView wrapper: rows are Object[] whose cells are texts or nodes.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.collections.ListChangeListener;
import javafx.scene.Node;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TablePosition;
import javafx.scene.control.TableView;

public class TableViewWrapper extends NodeWrapper<TableView<Object[]>> {
    @Override
    protected TableView<Object[]> createNode() {
        return new TableView<>();
    }

    @Override
    protected Class<?> nodeClass() {
        return TableView.class;
    }

    @Override
    protected void wire(BA ba, TableView<Object[]> node, String en) {
        super.wire(ba, node, en);
        node.getSelectionModel().selectedIndexProperty().addListener((o, was, is) ->
                ba.raiseEvent(node, en + "_selectedrowchanged", is, (Object) node.getSelectionModel().getSelectedItem()));
        node.getSelectionModel().getSelectedCells().addListener((ListChangeListener<TablePosition>) c -> {
            if (c.getList().isEmpty())
                return;
            TablePosition<?, ?> p = c.getList().get(0);
            int col = node.getColumns().indexOf(p.getTableColumn());
            if (col < 0 || p.getRow() < 0 || p.getRow() >= node.getItems().size())
                return;
            Object[] row = node.getItems().get(p.getRow());
            ba.raiseEvent(node, en + "_selectedcellchanged", p.getRow(), col, col < row.length ? row[col] : null);
        });
    }

    /** Sets the columns, one for each header text; column i shows cell i of each row. */
    public void SetColumns(List headers) {
        TableView<Object[]> tv = getObject();
        tv.getColumns().clear();
        for (int i = 0; i < headers.getSize(); i++) {
            final int index = i;
            TableColumn<Object[], Object> col = new TableColumn<>(BA.ObjectToString(headers.Get(i)));
            col.setCellValueFactory(f -> new ReadOnlyObjectWrapper<>(index < f.getValue().length ? f.getValue()[index] : null));
            col.setCellFactory(c -> new TableCell<Object[], Object>() {
                @Override
                protected void updateItem(Object item, boolean empty) {
                    super.updateItem(item, empty);
                    if (empty || item == null) {
                        setText(null);
                        setGraphic(null);
                    } else if (item instanceof Node) {
                        setText(null);
                        setGraphic((Node) item);
                    } else {
                        setText(BA.ObjectToString(item));
                        setGraphic(null);
                    }
                }
            });
            tv.getColumns().add(col);
        }
    }

    /** The rows (Object[]), live. */
    public List getItems() {
        return asList(getObject().getItems());
    }

    public int getColumnsCount() {
        return getObject().getColumns().size();
    }

    public String GetColumnHeader(int index) {
        return getObject().getColumns().get(index).getText();
    }

    public void SetColumnWidth(int index, double width) {
        getObject().getColumns().get(index).setPrefWidth(width);
    }

    public void SetColumnVisible(int index, boolean visible) {
        getObject().getColumns().get(index).setVisible(visible);
    }

    public void SetColumnSortable(int index, boolean sortable) {
        getObject().getColumns().get(index).setSortable(sortable);
    }

    public void setSingleCellSelection(boolean single) {
        getObject().getSelectionModel().setCellSelectionEnabled(single);
    }

    /** The selected row, -1 when none. */
    public int getSelectedRow() {
        return getObject().getSelectionModel().getSelectedIndex();
    }

    public void setSelectedRow(int index) {
        if (index < 0)
            getObject().getSelectionModel().clearSelection();
        else
            getObject().getSelectionModel().select(index);
    }

    public Object[] getSelectedRowValues() {
        return getObject().getSelectionModel().getSelectedItem();
    }

    public void SelectCell(int row, int column) {
        getObject().getSelectionModel().select(row, getObject().getColumns().get(column));
    }

    public void ScrollTo(int index) {
        getObject().scrollTo(index);
    }
}
