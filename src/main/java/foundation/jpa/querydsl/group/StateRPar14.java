/*
 * Represents the parser configuration reached after a closing parenthesis is shifted on top of
 * five nodes: a value, a dot, an identifier, an opening parenthesis and an expression list. Every
 * lookahead symbol it accepts triggers the same reduction. The six stacked nodes are read back
 * through the getPrev chain and handed to the factory's is method. The single result is passed to
 * the state beneath them through visitObject. The successor state that call returns then receives
 * the same lookahead, so the symbol is not consumed here. The stack method exposes the same six
 * nodes as a list without reducing anything.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type spells out the exact stack shape below this state, from the closing
 * parenthesis at the top down to the object node. Because of it, each getPrev call in the handlers
 * is statically typed and needs no cast. The innermost wildcard leaves the state below the object
 * open.
 */
public class StateRPar14 extends StackState<RPar, StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>>> {

    /**
     * Pushes the closing parenthesis on top of prev. As the parameter type requires, prev must
     * already hold the expression list, opening parenthesis, identifier, dot and object, in that
     * order from the top down.
     */
    public StateRPar14(GroupFactory factory, RPar node, StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Seeing an equality sign here means the call form is complete. The form is reduced first, and
     * the sign is then replayed on the state that results.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {

        // Walks one level down per line: the list under this parenthesis, then the opening
        // parenthesis, the identifier, the dot and finally the object. Each level is a typed
        // StackState whose getNode yields the symbol or value stored there.
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lPar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> ident = lPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> dot = ident.getPrev();
        final StackState<Object, ? extends State> obj = dot.getPrev();
        // prev is the state that was current before the object was pushed, so it is the one that
        // receives the reduced value.
        final State prev = obj.getPrev();

        // Order matters. The factory call must produce the combined value before prev.visitObject
        // shifts it, and only the state returned by that shift handles the equality sign. Example:
        // with a stack of x, dot, f, opening parenthesis, [a, b], closing parenthesis, is receives
        // those six in that order and returns one value. prev takes that value as an object, and
        // visitEqual then runs on the resulting state.
        return prev.visitObject(getFactory().is(obj.getNode(), dot.getNode(), ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitEqual(symbol);

    }

    /**
     * Identical reduction for the inequality sign. Only the final call differs, so the not-equal
     * symbol reaches the state built after the value is shifted.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lPar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> ident = lPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> dot = ident.getPrev();
        final StackState<Object, ? extends State> obj = dot.getPrev();
        final State prev = obj.getPrev();

        return prev.visitObject(getFactory().is(obj.getNode(), dot.getNode(), ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitExclEqual(symbol);

    }

    /**
     * A following Is keyword is handled the same way. The six nodes collapse into one value before
     * the keyword is dispatched to the state that now holds it.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lPar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> ident = lPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> dot = ident.getPrev();
        final StackState<Object, ? extends State> obj = dot.getPrev();
        final State prev = obj.getPrev();

        return prev.visitObject(getFactory().is(obj.getNode(), dot.getNode(), ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitIs(symbol);

    }

    /**
     * Not as lookahead also ends the call form. The reduced value is pushed on prev, and Not is
     * forwarded unchanged to the state that visitObject returns.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lPar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> ident = lPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> dot = ident.getPrev();
        final StackState<Object, ? extends State> obj = dot.getPrev();
        final State prev = obj.getPrev();

        return prev.visitObject(getFactory().is(obj.getNode(), dot.getNode(), ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitNot(symbol);

    }

    /**
     * For In, the call form is reduced and the keyword is re-dispatched. Nothing here catches
     * UnexpectedInputException, so one raised by the factory or by the next state propagates to
     * the caller.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lPar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> ident = lPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> dot = ident.getPrev();
        final StackState<Object, ? extends State> obj = dot.getPrev();
        final State prev = obj.getPrev();

        return prev.visitObject(getFactory().is(obj.getNode(), dot.getNode(), ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitIn(symbol);

    }

    /**
     * Tilda is treated like the comparison operators: reduce the six nodes, shift the result on
     * prev, then let the returned state process the tilde.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lPar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> ident = lPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> dot = ident.getPrev();
        final StackState<Object, ? extends State> obj = dot.getPrev();
        final State prev = obj.getPrev();

        return prev.visitObject(getFactory().is(obj.getNode(), dot.getNode(), ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitTilda(symbol);

    }

    /**
     * Greater-than after the closing parenthesis goes through the same reduce-then-replay steps.
     * The symbol instance is passed through untouched, so its own data reaches the next handler.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lPar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> ident = lPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> dot = ident.getPrev();
        final StackState<Object, ? extends State> obj = dot.getPrev();
        final State prev = obj.getPrev();

        return prev.visitObject(getFactory().is(obj.getNode(), dot.getNode(), ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitGt(symbol);

    }

    /**
     * Less-than follows the same sequence. The builder receives the same arguments whichever
     * lookahead triggered the reduction, so the reduced value never depends on the symbol.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lPar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> ident = lPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> dot = ident.getPrev();
        final StackState<Object, ? extends State> obj = dot.getPrev();
        final State prev = obj.getPrev();

        return prev.visitObject(getFactory().is(obj.getNode(), dot.getNode(), ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitLt(symbol);

    }

    /**
     * Greater-or-equal reduces identically. Because the symbol is forwarded instead of consumed,
     * the state returned by visitObject sees it as fresh input.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lPar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> ident = lPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> dot = ident.getPrev();
        final StackState<Object, ? extends State> obj = dot.getPrev();
        final State prev = obj.getPrev();

        return prev.visitObject(getFactory().is(obj.getNode(), dot.getNode(), ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitGtEqual(symbol);

    }

    /**
     * Less-or-equal: reduce, shift the single value on prev, forward the symbol.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lPar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> ident = lPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> dot = ident.getPrev();
        final StackState<Object, ? extends State> obj = dot.getPrev();
        final State prev = obj.getPrev();

        return prev.visitObject(getFactory().is(obj.getNode(), dot.getNode(), ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitLtEqual(symbol);

    }

    /**
     * Another closing parenthesis means the call form ends and an outer parenthesis follows. The
     * inner form is reduced first, so the closing parenthesis is handled by the state that
     * receives the value.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lPar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> ident = lPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> dot = ident.getPrev();
        final StackState<Object, ? extends State> obj = dot.getPrev();
        final State prev = obj.getPrev();

        return prev.visitObject(getFactory().is(obj.getNode(), dot.getNode(), ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitRPar(symbol);

    }

    /**
     * Or reduces the same way. The operator is handed on only after the call value exists as a
     * single object on the stack.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lPar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> ident = lPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> dot = ident.getPrev();
        final StackState<Object, ? extends State> obj = dot.getPrev();
        final State prev = obj.getPrev();

        return prev.visitObject(getFactory().is(obj.getNode(), dot.getNode(), ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitOr(symbol);

    }

    /**
     * Mirrors visitOr, with the And symbol as the replayed lookahead.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lPar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> ident = lPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> dot = ident.getPrev();
        final StackState<Object, ? extends State> obj = dot.getPrev();
        final State prev = obj.getPrev();

        return prev.visitObject(getFactory().is(obj.getNode(), dot.getNode(), ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitAnd(symbol);

    }

    /**
     * Plus triggers the same reduction, so the whole call form becomes one value before the plus
     * sign is processed.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lPar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> ident = lPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> dot = ident.getPrev();
        final StackState<Object, ? extends State> obj = dot.getPrev();
        final State prev = obj.getPrev();

        return prev.visitObject(getFactory().is(obj.getNode(), dot.getNode(), ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitPlus(symbol);

    }

    /**
     * Minus gets the same six-node reduction and replay as the other operators.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lPar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> ident = lPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> dot = ident.getPrev();
        final StackState<Object, ? extends State> obj = dot.getPrev();
        final State prev = obj.getPrev();

        return prev.visitObject(getFactory().is(obj.getNode(), dot.getNode(), ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitMinus(symbol);

    }

    /**
     * Star: reduce, shift onto prev, forward the symbol.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lPar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> ident = lPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> dot = ident.getPrev();
        final StackState<Object, ? extends State> obj = dot.getPrev();
        final State prev = obj.getPrev();

        return prev.visitObject(getFactory().is(obj.getNode(), dot.getNode(), ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitStar(symbol);

    }

    /**
     * Sl symbols are handled exactly like Star and the other operators above.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lPar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> ident = lPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> dot = ident.getPrev();
        final StackState<Object, ? extends State> obj = dot.getPrev();
        final State prev = obj.getPrev();

        return prev.visitObject(getFactory().is(obj.getNode(), dot.getNode(), ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitSl(symbol);

    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lPar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> ident = lPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> dot = ident.getPrev();
        final StackState<Object, ? extends State> obj = dot.getPrev();
        final State prev = obj.getPrev();

        return prev.visitObject(getFactory().is(obj.getNode(), dot.getNode(), ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitToken(symbol);

    }

    /**
     * A dot after the call form reduces it to one value first, so the dot is handled by the state
     * that now holds the reduced value.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lPar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> ident = lPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> dot = ident.getPrev();
        final StackState<Object, ? extends State> obj = dot.getPrev();
        final State prev = obj.getPrev();

        return prev.visitObject(getFactory().is(obj.getNode(), dot.getNode(), ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitDot(symbol);

    }

    /**
     * Returns the six nodes from the object up to this closing parenthesis, bottom first, without
     * changing parser state. The list comes from Arrays.asList, so it is fixed-size, and set calls
     * write through to its backing array.
     */
    public List<Object> stack() {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> lPar = args.getPrev();
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> ident = lPar.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> dot = ident.getPrev();
        final StackState<Object, ? extends State> obj = dot.getPrev();
        // The order matches the argument order used in every is call above, so index 0 is the
        // object and index 5 is this RPar.
        return Arrays.asList(obj.getNode(), dot.getNode(), ident.getNode(), lPar.getNode(), args.getNode(), getNode());
    }
}
