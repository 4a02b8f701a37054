/*
 * Parser state for a right parenthesis shifted above Object, Dot, Identifier, LPar and an
 * expression list, and it reduces only on RPar, Dot or Comma as lookahead. In each case it walks
 * five getPrev() links to the bottom of the handle and builds one value with GroupFactory.is from
 * the six nodes. It then lets the state under the handle take that value through visitObject and
 * re-dispatches the same lookahead to the result. Any other lookahead reaches the inherited visit
 * method.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested StackState arguments record the expected stack below this RPar, so the visit methods
 * read each entry with its exact type.
 */
public class StateRPar18 extends StackState<RPar, StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>>> {
    /**
     * prev must be the entry carrying the List<Expression>. node is the shifted closing
     * parenthesis.
     */
    public StateRPar18(final GroupFactory factory, final RPar node, final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Worked case: the stack is S, o, Dot, f, LPar, [a, b], RPar and the lookahead is RPar. is(o,
     * Dot, f, LPar, [a, b], RPar) gives r, S.visitObject(r) gives T, and T.visitRPar handles the
     * outer parenthesis.
     */
    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> _Exprs = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> _LPar = _Exprs.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> _Identifier = _LPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> _Dot = _Identifier.getPrev();
        final StackState<Object, ? extends State> _Object = _Dot.getPrev();
        final State prev = _Object.getPrev();
        // The lookahead goes to the goto state, not to prev itself, because only the state reached
        // after pushing the reduced Object can decide what the symbol means.
        return prev.visitObject(getFactory().is(_Object.getNode(), _Dot.getNode(), _Identifier.getNode(), _LPar.getNode(), _Exprs.getNode(), getNode())).visitRPar(symbol);
    }

    /**
     * A Dot reduces the finished call so it can serve as the Object for a further member access.
     */
    @Override
    public State visitDot(final Dot symbol) throws UnexpectedInputException {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> _Exprs = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> _LPar = _Exprs.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> _Identifier = _LPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> _Dot = _Identifier.getPrev();
        final StackState<Object, ? extends State> _Object = _Dot.getPrev();
        final State prev = _Object.getPrev();
        return prev.visitObject(getFactory().is(_Object.getNode(), _Dot.getNode(), _Identifier.getNode(), _LPar.getNode(), _Exprs.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * A Comma ends this call as one complete value before the enclosing state handles the
     * separator.
     */
    @Override
    public State visitComma(final Comma symbol) throws UnexpectedInputException {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> _Exprs = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> _LPar = _Exprs.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> _Identifier = _LPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> _Dot = _Identifier.getPrev();
        final StackState<Object, ? extends State> _Object = _Dot.getPrev();
        final State prev = _Object.getPrev();
        return prev.visitObject(getFactory().is(_Object.getNode(), _Dot.getNode(), _Identifier.getNode(), _LPar.getNode(), _Exprs.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Collects the handle in bottom-to-top order without reducing. Arrays.asList gives a list that
     * cannot grow or shrink.
     */
    public List<Object> stack() {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> _Exprs = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> _LPar = _Exprs.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> _Identifier = _LPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> _Dot = _Identifier.getPrev();
        final StackState<Object, ? extends State> _Object = _Dot.getPrev();
        return Arrays.asList(_Object.getNode(), _Dot.getNode(), _Identifier.getNode(), _LPar.getNode(), _Exprs.getNode(), getNode());
    }

}
