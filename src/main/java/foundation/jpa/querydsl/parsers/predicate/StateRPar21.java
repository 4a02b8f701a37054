/*
 * A parser state reached once the input has supplied an identifier, an opening parenthesis, an
 * argument expression list and a closing parenthesis, which together form a complete call such as
 * f(a, b). Each lookahead handler performs the same reduction. It walks back through the chain of
 * StackState objects and passes the four stored nodes to the factory's is method. It then feeds
 * the built expression to the state below the identifier through visitAtomicExpressionOfAny and
 * gives the unconsumed lookahead token to whatever state that call returns. No handler here shifts
 * its token directly; the reduction always comes first. stack() exposes the same four nodes
 * without changing the chain.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The nested type parameters record the exact stack shape: this state holds the RPar, its
 * predecessor holds the argument list, the next holds the LPar, the next holds the Identifier, and
 * the one below that may be any State. Because the shape is encoded in the types, each getPrev()
 * in the handlers returns a correctly typed state without casts.
 */
public class StateRPar21 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
    /**
     * Pushes a new top onto the chain: node is the closing parenthesis just shifted, and prev must
     * be the state that already holds the argument list. The shared rules object is handed to the
     * base class, from which getFactory() later builds the call expression.
     */
    public StateRPar21(QueryRules queryRules, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
        super(queryRules, node, prev);
    }

    /**
     * Worked example for count(x) = 3: when = arrives, the stack from the top holds ), the list
     * [x], ( and count. These four are reduced into one expression, and only after that does the
     * state below handle =, so the call becomes the left operand.
     */
    @Override
    public State visitEqual(Equal token) throws UnexpectedInputException {
        // These getPrev calls peel off the list, parenthesis and identifier states in turn. The
        // prev obtained last is the state that existed before the identifier was read, and it is
        // the state that receives the finished call.
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> function = lPar.getPrev();
        final State prev = function.getPrev();
        {
            // The arguments go in source order: identifier, LPar, list, RPar. visitEqual is called
            // on the state returned by the goto, not on this one, so the lookahead is processed
            // again in the new context rather than lost.
            return prev.visitAtomicExpressionOfAny(getFactory().is(
                    function.getNode(),
                    lPar.getNode(),
                    args.getNode(),
                    getNode()
            )).visitEqual(token);
        }
    }

    /**
     * Same reduction for !=. In f(x) != y, the call is collapsed into one expression before the
     * inequality sees it, so the comparison operates on the call result and not on the closing
     * parenthesis.
     */
    @Override
    public State visitExclEqual(ExclEqual token) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> function = lPar.getPrev();
        final State prev = function.getPrev();
        {
            return prev.visitAtomicExpressionOfAny(getFactory().is(
                    function.getNode(),
                    lPar.getNode(),
                    args.getNode(),
                    getNode()
            )).visitExclEqual(token);
        }
    }

    /**
     * An Is token after the call also triggers the reduction first. The state below then decides
     * what Is may follow an atomic expression; this state imposes no rule of its own on it.
     */
    @Override
    public State visitIs(Is token) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> function = lPar.getPrev();
        final State prev = function.getPrev();
        {
            return prev.visitAtomicExpressionOfAny(getFactory().is(
                    function.getNode(),
                    lPar.getNode(),
                    args.getNode(),
                    getNode()
            )).visitIs(token);
        }
    }

    /**
     * A Not token directly after the closing parenthesis reduces the call and is then
     * re-dispatched unchanged. Whether Not is legal at that point is determined by the returned
     * state.
     */
    @Override
    public State visitNot(Not token) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> function = lPar.getPrev();
        final State prev = function.getPrev();
        {
            return prev.visitAtomicExpressionOfAny(getFactory().is(
                    function.getNode(),
                    lPar.getNode(),
                    args.getNode(),
                    getNode()
            )).visitNot(token);
        }
    }

    /**
     * For an In token, the collapsed call becomes the left operand of the membership test. The In
     * token itself is forwarded untouched to the state produced by visitAtomicExpressionOfAny.
     */
    @Override
    public State visitIn(In token) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> function = lPar.getPrev();
        final State prev = function.getPrev();
        {
            return prev.visitAtomicExpressionOfAny(getFactory().is(
                    function.getNode(),
                    lPar.getNode(),
                    args.getNode(),
                    getNode()
            )).visitIn(token);
        }
    }

    /**
     * A Tilda lookahead gets the same treatment: reduce the four nodes into one expression, then
     * hand the Tilda to the state reached by that reduction.
     */
    @Override
    public State visitTilda(Tilda token) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> function = lPar.getPrev();
        final State prev = function.getPrev();
        {
            return prev.visitAtomicExpressionOfAny(getFactory().is(
                    function.getNode(),
                    lPar.getNode(),
                    args.getNode(),
                    getNode()
            )).visitTilda(token);
        }
    }

    /**
     * Greater-than after a call, as in size(items) > 2. The call reduces to one expression, and
     * the comparison is parsed from the state that now holds it.
     */
    @Override
    public State visitGt(Gt token) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> function = lPar.getPrev();
        final State prev = function.getPrev();
        {
            return prev.visitAtomicExpressionOfAny(getFactory().is(
                    function.getNode(),
                    lPar.getNode(),
                    args.getNode(),
                    getNode()
            )).visitGt(token);
        }
    }

    /**
     * Less-than is treated like greater-than. The reduction does not depend on which comparison
     * follows, only on the call being complete.
     */
    @Override
    public State visitLt(Lt token) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> function = lPar.getPrev();
        final State prev = function.getPrev();
        {
            return prev.visitAtomicExpressionOfAny(getFactory().is(
                    function.getNode(),
                    lPar.getNode(),
                    args.getNode(),
                    getNode()
            )).visitLt(token);
        }
    }

    /**
     * Greater-or-equal triggers the identical four-node reduction before the operator is examined.
     */
    @Override
    public State visitGtEqual(GtEqual token) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> function = lPar.getPrev();
        final State prev = function.getPrev();
        {
            return prev.visitAtomicExpressionOfAny(getFactory().is(
                    function.getNode(),
                    lPar.getNode(),
                    args.getNode(),
                    getNode()
            )).visitGtEqual(token);
        }
    }

    /**
     * Less-or-equal likewise reduces first; the returned state consumes or rejects the token.
     */
    @Override
    public State visitLtEqual(LtEqual token) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> function = lPar.getPrev();
        final State prev = function.getPrev();
        {
            return prev.visitAtomicExpressionOfAny(getFactory().is(
                    function.getNode(),
                    lPar.getNode(),
                    args.getNode(),
                    getNode()
            )).visitLtEqual(token);
        }
    }

    /**
     * Covers nested calls such as f(g(x)). When the inner call g(x) is complete, the outer ) is
     * the lookahead. g(x) is reduced here, and the outer ) goes to the state below, which decides
     * whether it closes an enclosing group or call.
     */
    @Override
    public State visitRPar(RPar token) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> function = lPar.getPrev();
        final State prev = function.getPrev();
        {
            return prev.visitAtomicExpressionOfAny(getFactory().is(
                    function.getNode(),
                    lPar.getNode(),
                    args.getNode(),
                    getNode()
            )).visitRPar(token);
        }
    }

    /**
     * An Or after the call reduces it immediately. A call is atomic, so collapsing it before any
     * binary operator cannot bind operands wrongly, whatever the operator precedence.
     */
    @Override
    public State visitOr(Or token) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> function = lPar.getPrev();
        final State prev = function.getPrev();
        {
            return prev.visitAtomicExpressionOfAny(getFactory().is(
                    function.getNode(),
                    lPar.getNode(),
                    args.getNode(),
                    getNode()
            )).visitOr(token);
        }
    }

    /**
     * And is handled exactly as Or. The call result becomes the left side that the state below
     * combines with whatever follows.
     */
    @Override
    public State visitAnd(And token) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> function = lPar.getPrev();
        final State prev = function.getPrev();
        {
            return prev.visitAtomicExpressionOfAny(getFactory().is(
                    function.getNode(),
                    lPar.getNode(),
                    args.getNode(),
                    getNode()
            )).visitAnd(token);
        }
    }

    /**
     * For arithmetic such as f(x) + 1, the call is first turned into an expression and the plus is
     * then parsed against it.
     */
    @Override
    public State visitPlus(Plus token) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> function = lPar.getPrev();
        final State prev = function.getPrev();
        {
            return prev.visitAtomicExpressionOfAny(getFactory().is(
                    function.getNode(),
                    lPar.getNode(),
                    args.getNode(),
                    getNode()
            )).visitPlus(token);
        }
    }

    /**
     * Minus after a call reduces the call and forwards the minus; the returned state decides
     * between its possible meanings.
     */
    @Override
    public State visitMinus(Minus token) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> function = lPar.getPrev();
        final State prev = function.getPrev();
        {
            return prev.visitAtomicExpressionOfAny(getFactory().is(
                    function.getNode(),
                    lPar.getNode(),
                    args.getNode(),
                    getNode()
            )).visitMinus(token);
        }
    }

    /**
     * Star after the call follows the same path: reduce first, then re-dispatch the Star token.
     */
    @Override
    public State visitStar(Star token) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> function = lPar.getPrev();
        final State prev = function.getPrev();
        {
            return prev.visitAtomicExpressionOfAny(getFactory().is(
                    function.getNode(),
                    lPar.getNode(),
                    args.getNode(),
                    getNode()
            )).visitStar(token);
        }
    }

    /**
     * An Sl token after the call triggers the reduction first and is then passed on to the new
     * state.
     */
    @Override
    public State visitSl(Sl token) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> function = lPar.getPrev();
        final State prev = function.getPrev();
        {
            return prev.visitAtomicExpressionOfAny(getFactory().is(
                    function.getNode(),
                    lPar.getNode(),
                    args.getNode(),
                    getNode()
            )).visitSl(token);
        }
    }

    /**
     * The % token is delivered as a generic Token selected by the name in the annotation, not as
     * its own symbol type. Apart from that, the handler reduces and forwards exactly like the
     * others.
     */
    @Override
    public State visitToken(@Named("%") Token token) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> function = lPar.getPrev();
        final State prev = function.getPrev();
        {
            return prev.visitAtomicExpressionOfAny(getFactory().is(
                    function.getNode(),
                    lPar.getNode(),
                    args.getNode(),
                    getNode()
            )).visitToken(token);
        }
    }

    /**
     * A Dot after the call, as in f(x).y, reduces the call so that the returned state sees an
     * atomic expression followed by Dot. If that state accepts the Dot, the call result becomes
     * the start of a path.
     */
    @Override
    public State visitDot(Dot token) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> function = lPar.getPrev();
        final State prev = function.getPrev();
        {
            return prev.visitAtomicExpressionOfAny(getFactory().is(
                    function.getNode(),
                    lPar.getNode(),
                    args.getNode(),
                    getNode()
            )).visitDot(token);
        }
    }

    /**
     * Returns the four nodes bottom to top (identifier, LPar, argument list, RPar), the same order
     * the factory receives them. The state below the identifier is not included. Arrays.asList
     * gives a fixed-size list, so callers can read or set elements but cannot add or remove any.
     * Nothing is popped, so the parser can continue from this state afterwards.
     */
    public List<Object> stack() {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> function = lPar.getPrev();
        return Arrays.asList(
                function.getNode(),
                lPar.getNode(),
                args.getNode(),
                getNode()
        );
    }
}
