package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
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
 * Order parser transition state.<br/>
 * <br/>
 * Reached after a right parenthesis {@code )} that closes the argument list of an identifier.<br/>
 */
public class StateRPar12 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
    /**
     * Constructs a new instance.
     *
     * @param factory
     *        A parser event handler, that implements a language model
     */
    public StateRPar12(final OrderRules factory, final RPar node, final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
        // The closing parenthesis is pushed as the top frame above the argument list, the left
        // parenthesis and the identifier. Every visit method relies on this four-frame layout.
        super(factory, node, prev);
    }

    /**
     * Parses a detected {@code =} event.
     *
     * @param symbol
     *        A detected symbol
     * @throws UnexpectedInputException
     *         When an applied language model finds input contraversal
     * @return Next transition state
     */
    @Override
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        // The raw cast is unchecked. It holds only because this state is created with a previous
        // state of exactly this shape, as the constructor signature enforces. The argument list
        // must sit directly below the closing parenthesis.
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = (StackState) getPrev();
        // Walks down one frame per grammar symbol. The order must match the push order of the
        // function call rule, or the nodes passed to the factory would be mismatched.
        final StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        // This is the state that was current before the identifier was shifted. Popping the four
        // frames here is what makes the reduction take effect, because later states are built on
        // top of stack4, not on this one.
        final State stack4 = stack3.getPrev();
        // Reduces Identifier ( arguments ) into one atomic expression via the factory's is rule,
        // with the four nodes in source order: name, left parenthesis, argument list, right
        // parenthesis. The result is then offered to the state that was below the identifier,
        // which picks the goto transition for the reduced symbol.
        final State next = stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        // The lookahead symbol is not consumed by the reduction. It is replayed on the state
        // reached after the goto, so the same = is parsed again in the new context. Dropping this
        // call would lose the token.
        return next.visitEqual(symbol);
    }

    /**
     * Parses a detected {@code !=} event.
     *
     * @param symbol
     *        A detected symbol
     * @throws UnexpectedInputException
     *         When an applied language model finds input contraversal
     * @return Next transition state
     */
    @Override
    public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = (StackState) getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        // Same reduction as for =. Each lookahead that may follow a complete call triggers it, and
        // then only the dispatch on next differs.
        final State next = stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        // Replays != on the post-reduction state, so the comparison operator binds to the reduced
        // call as its left operand.
        return next.visitExclEqual(symbol);
    }

    /**
     * Parses a detected {@code is} event.
     *
     * @param symbol
     *        A detected symbol
     * @throws UnexpectedInputException
     *         When an applied language model finds input contraversal
     * @return Next transition state
     */
    @Override
    public State visitIs(final Is symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = (StackState) getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        // Reducing before is lets constructs such as a null test apply to the whole call result,
        // not to part of it.
        final State next = stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitIs(symbol);
    }

    /**
     * Parses a detected {@code not} event.
     *
     * @param symbol
     *        A detected symbol
     * @throws UnexpectedInputException
     *         When an applied language model finds input contraversal
     * @return Next transition state
     */
    @Override
    public State visitNot(final Not symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = (StackState) getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        final State next = stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitNot(symbol);
    }

    /**
     * Parses a detected {@code in} event.
     *
     * @param symbol
     *        A detected symbol
     * @throws UnexpectedInputException
     *         When an applied language model finds input contraversal
     * @return Next transition state
     */
    @Override
    public State visitIn(final In symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = (StackState) getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        final State next = stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        // Replays in after the reduction, so the membership test takes the reduced call as its
        // left side.
        return next.visitIn(symbol);
    }

    /**
     * Parses a detected {@code ~} event.
     *
     * @param symbol
     *        A detected symbol
     * @throws UnexpectedInputException
     *         When an applied language model finds input contraversal
     * @return Next transition state
     */
    @Override
    public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = (StackState) getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        final State next = stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        // Replays ~ on the post-reduction state, so the match operator sees the call as one
        // operand.
        return next.visitTilda(symbol);
    }

    /**
     * Parses a detected {@code >} event.
     *
     * @param symbol
     *        A detected symbol
     * @throws UnexpectedInputException
     *         When an applied language model finds input contraversal
     * @return Next transition state
     */
    @Override
    public State visitGt(final Gt symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = (StackState) getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        final State next = stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitGt(symbol);
    }

    /**
     * Parses a detected {@code <} event.
     *
     * @param symbol
     *        A detected symbol
     * @throws UnexpectedInputException
     *         When an applied language model finds input contraversal
     * @return Next transition state
     */
    @Override
    public State visitLt(final Lt symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = (StackState) getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        final State next = stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitLt(symbol);
    }

    /**
     * Parses a detected {@code >=} event.
     *
     * @param symbol
     *        A detected symbol
     * @throws UnexpectedInputException
     *         When an applied language model finds input contraversal
     * @return Next transition state
     */
    @Override
    public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = (StackState) getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        final State next = stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitGtEqual(symbol);
    }

    /**
     * Parses a detected {@code <=} event.
     *
     * @param symbol
     *        A detected symbol
     * @throws UnexpectedInputException
     *         When an applied language model finds input contraversal
     * @return Next transition state
     */
    @Override
    public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = (StackState) getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        final State next = stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitLtEqual(symbol);
    }

    /**
     * Parses a detected {@code when} event.
     *
     * @param symbol
     *        A detected symbol
     * @throws UnexpectedInputException
     *         When an applied language model finds input contraversal
     * @return Next transition state
     */
    @Override
    public State visitWhen(final When symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = (StackState) getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        final State next = stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        // when follows a complete expression. The call must therefore be reduced first so that the
        // enclosing state can continue with the conditional rule.
        return next.visitWhen(symbol);
    }

    /**
     * Parses a detected {@code or} event.
     *
     * @param symbol
     *        A detected symbol
     * @throws UnexpectedInputException
     *         When an applied language model finds input contraversal
     * @return Next transition state
     */
    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = (StackState) getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        final State next = stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        // Logical operators are only accepted once the operand is fully reduced. For this reason
        // or is dispatched after the goto, not handled here.
        return next.visitOr(symbol);
    }

    /**
     * Parses a detected {@code and} event.
     *
     * @param symbol
     *        A detected symbol
     * @throws UnexpectedInputException
     *         When an applied language model finds input contraversal
     * @return Next transition state
     */
    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = (StackState) getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        final State next = stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        // As with or, and is replayed on the state reached after the goto.
        return next.visitAnd(symbol);
    }

    /**
     * Parses a detected {@code +} event.
     *
     * @param symbol
     *        A detected symbol
     * @throws UnexpectedInputException
     *         When an applied language model finds input contraversal
     * @return Next transition state
     */
    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = (StackState) getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        final State next = stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        // Arithmetic operators also force the reduction. Precedence between + and the call is
        // resolved by the state that receives the reduced expression.
        return next.visitPlus(symbol);
    }

    /**
     * Parses a detected {@code -} event.
     *
     * @param symbol
     *        A detected symbol
     * @throws UnexpectedInputException
     *         When an applied language model finds input contraversal
     * @return Next transition state
     */
    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = (StackState) getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        final State next = stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitMinus(symbol);
    }

    /**
     * Parses a detected {@code *} event.
     *
     * @param symbol
     *        A detected symbol
     * @throws UnexpectedInputException
     *         When an applied language model finds input contraversal
     * @return Next transition state
     */
    @Override
    public State visitStar(final Star symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = (StackState) getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        final State next = stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitStar(symbol);
    }

    /**
     * Parses a detected {@code /} event.
     *
     * @param symbol
     *        A detected symbol
     * @throws UnexpectedInputException
     *         When an applied language model finds input contraversal
     * @return Next transition state
     */
    @Override
    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = (StackState) getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        final State next = stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        return next.visitSl(symbol);
    }

    /**
     * Parses a detected {@code %} event.
     *
     * @param symbol
     *        A detected symbol
     * @throws UnexpectedInputException
     *         When an applied language model finds input contraversal
     * @return Next transition state
     */
    @Override
    public State visitToken$$$$$(@Named("%") final Token symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = (StackState) getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        final State next = stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        // The % token arrives as a generic Token named by the annotation, not as a dedicated
        // symbol class. The reduction is the same as for the other operators.
        return next.visitToken$$$$$(symbol);
    }

    /**
     * Parses a detected {@code .} event.
     *
     * @param symbol
     *        A detected symbol
     * @throws UnexpectedInputException
     *         When an applied language model finds input contraversal
     * @return Next transition state
     */
    @Override
    public State visitDot(final Dot symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = (StackState) getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        final State stack4 = stack3.getPrev();
        final State next = stack4.visitAtomicExpressionOfAny(getFactory().is(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode()));
        // A dot after the closing parenthesis still reduces the call first, so any member access
        // applies to the result of the call.
        return next.visitDot(symbol);
    }

    /**
     * Returns the nodes of the pending function call in source order, for example [name, (, args,
     * )]. A caller reading this sees the same list and order the factory would receive on
     * reduction. It does not reduce and does not change parser state.
     */
    public List<Object> stack() {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> stack1 = (StackState) getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> stack2 = stack1.getPrev();
        final StackState<Identifier, ? extends State> stack3 = stack2.getPrev();
        // Only the four frames of the call itself are reported.
        // The list is built from the nodes as they stand. Mutations through it would affect the
        // returned list only, while the parser frames keep their own references.
        return Arrays.asList(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
    }
}
