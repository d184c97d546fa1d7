package b4ja.example;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Master files opened from main's menus, worked through their views as the user does. */
class MasterFilesTest {
    @BeforeAll
    static void start() throws Exception {
        App.login();
    }

    @Test
    void banksAddAndSave() throws Exception {
        App.exec("delete from clbanks where Code like 'TB%'");
        App.menu("btnBanks");
        App.click("btnAdd");
        App.type("code", "TB1");
        App.type("branchcode", "250655");
        App.type("sorting", "1");
        App.click("btnSave");
        assertEquals("250655", App.scalar("select BranchCode from clbanks where Code = ?", "TB1"));
    }
}
