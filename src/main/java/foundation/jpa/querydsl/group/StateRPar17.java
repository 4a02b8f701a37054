/*
 * Parser state for a right parenthesis shifted on top of Object, Dot, Identifier, LPar and an
 * expression list, the same stack shape as StateRPar16 but with a different set of lookaheads.
 * Each override here (RPar, Or, And, Plus, Minus, Star, Sl, the Token named "%" and Dot) does one
 * reduction. It collects the six nodes through five getPrev() steps and builds one value with
 * GroupFactory.is. It then hands that value to visitObject on the state under the handle and
 * repeats the original lookahead on the state this returns. Comma has no override here, so a Comma
 * goes to the inherited visit method instead of reducing.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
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
 * The type arguments fix the five entries below this RPar, in order, so getPrev() on each level
 * returns a StackState with the next expected node type.
 */
public class StateRPar17 extends StackState<RPar, StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>>> {
    /**
     * The factory passed here is the one getFactory() later returns for the is() call. prev must
     * be the entry that holds the expression list.
     */
    public StateRPar17(final GroupFactory factory, final RPar node, final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * A second RPar means the call is finished inside an outer group. Example: with S, o, Dot, f,
     * LPar, [e], RPar on the stack, is() collapses the six entries into r, S.visitObject(r)
     * returns T, and T receives the RPar.
     */
    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        // The walk runs from the top of the handle down, one symbol per getPrev(). The order
        // matters, because each level's type comes from the one above it.
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> _Exprs = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> _LPar = _Exprs.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> _Identifier = _LPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> _Dot = _Identifier.getPrev();
        final StackState<Object, ? extends State> _Object = _Dot.getPrev();
        // prev is the state that was current before the Object at the bottom of the handle was
        // shifted.
        final State prev = _Object.getPrev();
        // The six nodes are passed bottom first, matching the order the symbols appeared in the
        // input. The lookahead is forwarded only after the goto through visitObject has produced
        // the state that can shift or reduce it.
        return prev.visitObject(getFactory().is(_Object.getNode(), _Dot.getNode(), _Identifier.getNode(), _LPar.getNode(), _Exprs.getNode(), getNode())).visitRPar(symbol);
    }

    /**
     * With Or as the lookahead, the handle is reduced first, so whichever state handles Or sees
     * the whole call as a single Object operand.
     */
    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> _Exprs = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> _LPar = _Exprs.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> _Identifier = _LPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> _Dot = _Identifier.getPrev();
        final StackState<Object, ? extends State> _Object = _Dot.getPrev();
        final State prev = _Object.getPrev();
        return prev.visitObject(getFactory().is(_Object.getNode(), _Dot.getNode(), _Identifier.getNode(), _LPar.getNode(), _Exprs.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * And is treated like Or: reduce the call, then pass the And on unchanged.
     */
    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> _Exprs = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> _LPar = _Exprs.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> _Identifier = _LPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> _Dot = _Identifier.getPrev();
        final StackState<Object, ? extends State> _Object = _Dot.getPrev();
        final State prev = _Object.getPrev();
        return prev.visitObject(getFactory().is(_Object.getNode(), _Dot.getNode(), _Identifier.getNode(), _LPar.getNode(), _Exprs.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Plus reduces the call before the operator is handled, so the call result becomes its left
     * operand.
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
     * Minus follows the same reduce-then-forward path.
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
     * Star follows the same reduce-then-forward path.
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
     * Sl follows the same reduce-then-forward path.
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
     * A following Dot reduces first, so a chain such as o.f(a).g(b) first turns o.f(a) into the
     * Object on which .g(b) is then built.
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
     * Returns the six handle nodes, bottom to top, in a fixed-size list from Arrays.asList. It
     * does not change the parser state.
     */
    public List<Object> stack() {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> _Exprs = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> _LPar = _Exprs.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> _Identifier = _LPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> _Dot = _Identifier.getPrev();
        final StackState<Object, ? extends State> _Object = _Dot.getPrev();
        // The element order matches the is() arguments in the visit methods.
        return Arrays.asList(_Object.getNode(), _Dot.getNode(), _Identifier.getNode(), _LPar.getNode(), _Exprs.getNode(), getNode());
    }

}
