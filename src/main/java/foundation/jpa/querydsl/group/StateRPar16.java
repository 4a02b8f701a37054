/*
 * Parser state entered when a right parenthesis has just been shifted on top of the sequence
 * Object, Dot, Identifier, LPar and an expression list. For each lookahead it overrides (RPar,
 * Plus, Minus, Star, Sl, the Token named "%", Dot and Comma), it does the same reduction. It walks
 * five links down the chain of StackState entries and passes the six collected nodes to
 * GroupFactory.is. It then pushes the result as an Object onto the state found beneath them and
 * replays the same lookahead there. The lookahead is never consumed here, only passed on. stack()
 * reads the same six nodes without reducing anything.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments spell out the entries this state sits on, from top down: RPar,
 * expression list, LPar, Identifier, Dot, Object. That is what lets each visit method read every
 * node with its own static type and no casts.
 */
public class StateRPar16 extends StackState<RPar, StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>>> {
    /**
     * node is the RPar just shifted and prev is the entry holding the expression list. Both go to
     * StackState together with the factory, and getNode(), getPrev() and getFactory() read them
     * back during a reduction.
     */
    public StateRPar16(final GroupFactory factory, final RPar node, final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Worked case: the stack is S, o, Dot, f, LPar, [e1], RPar and the lookahead is another RPar.
     * is(o, Dot, f, LPar, [e1], RPar) returns r, S.visitObject(r) gives the next state T, and
     * T.visitRPar then deals with the second parenthesis.
     */
    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        // Each getPrev() steps one symbol deeper, so after five steps _Object is the bottom of the
        // six-symbol handle.
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> _Exprs = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> _LPar = _Exprs.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> _Identifier = _LPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> _Dot = _Identifier.getPrev();
        final StackState<Object, ? extends State> _Object = _Dot.getPrev();
        // prev lies below the whole handle, and continuing from it is what removes the six symbols
        // from the active stack.
        final State prev = _Object.getPrev();
        // The argument order follows the text order of the handle, bottom first, so is() must take
        // Object, Dot, Identifier, LPar, List<Expression>, RPar in that order. The lookahead is
        // replayed only after visitObject, because the state that should take it is known only
        // once the reduced Object is on the stack.
        return prev.visitObject(getFactory().is(_Object.getNode(), _Dot.getNode(), _Identifier.getNode(), _LPar.getNode(), _Exprs.getNode(), getNode())).visitRPar(symbol);
    }

    /**
     * Plus also reduces the handle first, so the Plus then applies to the finished call result,
     * not to the closing parenthesis.
     */
    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> _Exprs = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> _LPar = _Exprs.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> _Identifier = _LPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> _Dot = _Identifier.getPrev();
        final StackState<Object, ? extends State> _Object = _Dot.getPrev();
        final State prev = _Object.getPrev();
        return prev.visitObject(getFactory().is(_Object.getNode(), _Dot.getNode(), _Identifier.getNode(), _LPar.getNode(), _Exprs.getNode(), getNode())).visitPlus(symbol);
    }

    /**
     * Same reduction, with the Minus forwarded untouched.
     */
    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> _Exprs = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> _LPar = _Exprs.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> _Identifier = _LPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> _Dot = _Identifier.getPrev();
        final StackState<Object, ? extends State> _Object = _Dot.getPrev();
        final State prev = _Object.getPrev();
        return prev.visitObject(getFactory().is(_Object.getNode(), _Dot.getNode(), _Identifier.getNode(), _LPar.getNode(), _Exprs.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * Same reduction, with the Star forwarded untouched.
     */
    @Override
    public State visitStar(final Star symbol) throws UnexpectedInputException {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> _Exprs = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> _LPar = _Exprs.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> _Identifier = _LPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> _Dot = _Identifier.getPrev();
        final StackState<Object, ? extends State> _Object = _Dot.getPrev();
        final State prev = _Object.getPrev();
        return prev.visitObject(getFactory().is(_Object.getNode(), _Dot.getNode(), _Identifier.getNode(), _LPar.getNode(), _Exprs.getNode(), getNode())).visitStar(symbol);
    }

    /**
     * Same reduction, with the Sl symbol forwarded untouched.
     */
    @Override
    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> _Exprs = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> _LPar = _Exprs.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> _Identifier = _LPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> _Dot = _Identifier.getPrev();
        final StackState<Object, ? extends State> _Object = _Dot.getPrev();
        final State prev = _Object.getPrev();
        return prev.visitObject(getFactory().is(_Object.getNode(), _Dot.getNode(), _Identifier.getNode(), _LPar.getNode(), _Exprs.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(final @Named("%") Token symbol) throws UnexpectedInputException {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> _Exprs = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> _LPar = _Exprs.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> _Identifier = _LPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> _Dot = _Identifier.getPrev();
        final StackState<Object, ? extends State> _Object = _Dot.getPrev();
        final State prev = _Object.getPrev();
        return prev.visitObject(getFactory().is(_Object.getNode(), _Dot.getNode(), _Identifier.getNode(), _LPar.getNode(), _Exprs.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * A Dot after the parenthesis reduces first, so in o.f(a).g(b) the result of f becomes the
     * Object that the next Dot and Identifier build on.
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
     * A Comma closes this call as one finished value, so the state under the handle, not this one,
     * decides what the Comma separates.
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
     * Reads the same six nodes as the visit methods but reduces nothing. The list is in
     * bottom-to-top order and, coming from Arrays.asList, has a fixed size.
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
