// Stand-in for the parser runtime, which is not available here: a terminal symbol.
package foundation.rpg.common.symbols;

import foundation.rpg.parser.Symbol;
import foundation.rpg.parser.Token;

public class Then extends Symbol {

    public Then(Token token) {
        super(token);
    }
}
