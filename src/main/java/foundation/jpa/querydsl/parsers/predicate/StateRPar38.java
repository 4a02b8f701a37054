/*
 * Collapses a complete method call made of receiver, dot, name, left parenthesis, argument list
 * and right parenthesis into one expression as soon as the parser sees the symbol that follows it.
 * Each visit handler walks the five frames beneath this one through getPrev and passes all six
 * nodes, in input order, to the factory's is method. It hands the result to the state found
 * beneath the receiver through visitAtomicExpressionOfAny. The state that comes back is then given
 * the same lookahead symbol, so the symbol is never consumed here; it is replayed after the
 * reduction. stack() exposes the same six nodes as a list and leaves the frames untouched.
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// State after "expr . identifier ( args )"; any following symbol reduces the call to an atomic expression.
public class StateRPar38 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>>
{
    /**
     * The only constructor. The caller must pass the frame for the argument list, which sits above
     * "(", the method name, "." and the receiver expression. Every handler below walks prev on the
     * assumption that exactly these five frames lie beneath the RPar, in this order.
     */
    public StateRPar38(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev)
    {
        // Hands the right parenthesis and the argument-list frame to StackState; every handler
        // reads them back through getNode and getPrev, so the chain built here is what the
        // handlers later descend.
        super(factory, node, prev);
    }

    /**
     * A "=" after the call, as in a.f(x) = 1, means the call is finished and must become a single
     * operand first. So the reduction runs before anything else, and the "=" is replayed on the
     * state that results.
     */
    @Override
    public State visitEqual(Equal symbol)
            throws UnexpectedInputException
    {
        // Each assignment in this chain peels one layer off the nested generic type of prev:
        // argument list, then "(", then the method name, then ".", then the receiver. No casts are
        // needed because the static types already spell out that order.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args =  getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
        StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
        // below is the state that was current before the receiver was pushed. Continuing from it
        // rather than from this object drops all six frames at once, which is what turns six
        // symbols into one expression.
        State below = receiver.getPrev();

        // The arguments to is follow input order, receiver first and this right parenthesis last.
        // The replayed visitEqual runs on the state returned by visitAtomicExpressionOfAny, not on
        // this one, so that state alone decides what the "=" does next.
        return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * A "!=" as in a.f(x) != b takes exactly the path of "=": the six nodes go to is, the result
     * goes to below, and visitExclEqual is replayed on the returned state.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol)
            throws UnexpectedInputException
    {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args =  getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
        StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
        State below = receiver.getPrev();

        return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * Is behaves like every other handler here, with the same frame walk and the same call to is.
     * Only the final replayed visit differs. Any UnexpectedInputException raised by the reduction
     * or by the replay passes straight out, since nothing here catches it.
     */
    @Override
    public State visitIs(Is symbol)
            throws UnexpectedInputException
    {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args =  getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
        StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
        State below = receiver.getPrev();

        return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode())).visitIs(symbol);
    }

    /**
     * Not is one of the nineteen lookahead symbols that this class overrides. For each of them the
     * call is reduced before the symbol itself is looked at.
     */
    @Override
    public State visitNot(Not symbol)
            throws UnexpectedInputException
    {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args =  getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
        StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
        State below = receiver.getPrev();

        return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * An In after the closing parenthesis ends the call as well. The receiver, name and arguments
     * become one atomic expression under below, and visitIn is replayed there.
     */
    @Override
    public State visitIn(In symbol)
            throws UnexpectedInputException
    {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args =  getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
        StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
        State below = receiver.getPrev();

        return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode())).visitIn(symbol);
    }

    /**
     * Tilda reduces the same way. The replay passes the original symbol object on unchanged, so
     * any value it carries reaches the next state intact.
     */
    @Override
    public State visitTilda(Tilda symbol)
            throws UnexpectedInputException
    {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args =  getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
        StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
        State below = receiver.getPrev();

        return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * For a.f(x) > 3 the ">" cannot be shifted while six separate frames sit on the stack.
     * Reducing first leaves one expression beneath the ">" for whatever state handles the
     * comparison.
     */
    @Override
    public State visitGt(Gt symbol)
            throws UnexpectedInputException
    {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args =  getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
        StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
        State below = receiver.getPrev();

        return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode())).visitGt(symbol);
    }

    /**
     * Lt follows the Gt path exactly. The reduction result depends only on the six frames and
     * never on which comparison symbol triggered it.
     */
    @Override
    public State visitLt(Lt symbol)
            throws UnexpectedInputException
    {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args =  getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
        StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
        State below = receiver.getPrev();

        return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode())).visitLt(symbol);
    }

    /**
     * GtEqual is another comparison that ends the call. The frame walk is repeated in full here
     * rather than shared with the other handlers.
     */
    @Override
    public State visitGtEqual(GtEqual symbol)
            throws UnexpectedInputException
    {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args =  getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
        StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
        State below = receiver.getPrev();

        return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode())).visitGtEqual(symbol);
    }

    /**
     * LtEqual reduces the call and then replays visitLtEqual on the state returned for the new
     * atomic expression.
     */
    @Override
    public State visitLtEqual(LtEqual symbol)
            throws UnexpectedInputException
    {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args =  getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
        StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
        State below = receiver.getPrev();

        return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * End of input means the call is the last thing in the predicate, as in a.f(x) alone. The
     * reduction must happen before End is replayed, so that the states below see one finished
     * expression when they complete the parse.
     */
    @Override
    public State visitEnd(End symbol)
            throws UnexpectedInputException
    {
        // The walk is identical here even at end of input. The stack beneath this state must still
        // hold the five frames in this order, or the handler cannot reach below.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args =  getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
        StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
        State below = receiver.getPrev();

        return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode())).visitEnd(symbol);
    }

    /**
     * In a.f(x) or b, the left side of Or must already be one expression. The call is reduced
     * first and the Or is replayed on the resulting state.
     */
    @Override
    public State visitOr(Or symbol)
            throws UnexpectedInputException
    {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args =  getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
        StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
        State below = receiver.getPrev();

        return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * And is handled the same as Or here; this state makes no distinction between the two. Any
     * grouping between the two connectives is left to the states that receive the replay.
     */
    @Override
    public State visitAnd(And symbol)
            throws UnexpectedInputException
    {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args =  getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
        StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
        State below = receiver.getPrev();

        return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * An arithmetic operator after the call, as in a.f(x) + 1, also triggers the reduction. The
     * call becomes one operand before the "+" is processed.
     */
    @Override
    public State visitPlus(Plus symbol)
            throws UnexpectedInputException
    {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args =  getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
        StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
        State below = receiver.getPrev();

        return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode())).visitPlus(symbol);
    }

    /**
     * Minus reduces the call just as Plus does, and then replays visitMinus on the state returned
     * by visitAtomicExpressionOfAny.
     */
    @Override
    public State visitMinus(Minus symbol)
            throws UnexpectedInputException
    {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args =  getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
        StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
        State below = receiver.getPrev();

        return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * Star reduces the call before the multiplication symbol is replayed, so a.f(x) * 2 sees the
     * whole call as its left operand.
     */
    @Override
    public State visitStar(Star symbol)
            throws UnexpectedInputException
    {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args =  getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
        StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
        State below = receiver.getPrev();

        return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode())).visitStar(symbol);
    }

    /**
     * Sl reduces the call in the same way, and the replay hands the Sl symbol to the state that
     * results.
     */
    @Override
    public State visitSl(Sl symbol)
            throws UnexpectedInputException
    {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args =  getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
        StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
        State below = receiver.getPrev();

        return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol)
            throws UnexpectedInputException
    {
        // The Token handler cannot skip the walk, because below sits five frames down regardless
        // of which symbol arrived.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args =  getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
        StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
        State below = receiver.getPrev();

        return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * A "." after the call supports chaining, as in a.f(x).g(y). On the second dot, a.f(x) is
     * reduced to one expression. After the replay, that expression is the receiver frame for the
     * call to g.
     */
    @Override
    public State visitDot(Dot symbol)
            throws UnexpectedInputException
    {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args =  getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
        StackState<Expression<?>, ? extends State> receiver = dot.getPrev();
        State below = receiver.getPrev();

        // The replayed visitDot runs on the state that now has the reduced call on top. A fresh
        // Dot frame is therefore built above the new expression and not above this right
        // parenthesis.
        return below.visitAtomicExpressionOfAny(getFactory().is(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Describes the six frames this state covers without reducing them. It leaves out below and
     * does not change the stack.
     */
    public List<Object> stack()
    {
        // This walk stops one step short of the handlers: it needs no state beneath the receiver,
        // so it reads only the five frames and never calls getPrev on receiver.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> args =  getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = args.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> method = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = method.getPrev();
        StackState<Expression<?>, ? extends State> receiver = dot.getPrev();

        // The list runs bottom to top in the same order as the arguments to is, receiver first and
        // right parenthesis last. Arrays.asList returns a fixed-size list, so add or remove on it
        // throws UnsupportedOperationException.
        return Arrays.asList(receiver.getNode(), dot.getNode(), method.getNode(), lPar.getNode(), args.getNode(), getNode());
    }
}
